package com.cloud.im.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the IM module's screens (the chat screen): an AppCompat activity.
 */
public abstract class IMBaseActivity extends AppCompatActivity {
}
