/*
 * Builds its content in code: one FrameLayout becomes the whole content view, with no layout file,
 * binding, EventBus or IM setup.
 */
package com.quabeno.live.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** A screen whose content is one empty container that its fragments fill. */
public abstract class BaseContainerActivity extends AppCompatActivity {

    protected FrameLayout container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        // A fixed id lets subclasses add fragments by android.R.id.primary and lets the fragment
        // manager find the container again after recreation.
        container.setId(android.R.id.primary);
        setContentView(container);
    }
}
