/*
 * Container activity that clears FLAG_SECURE from its window once it is created, so its content
 * can be captured in screenshots and screen recordings.
 */
package com.quabeno.live.ui.shortvideo.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.quabeno.live.base.BaseContainerActivity;

/**
 * 短视频界面
 */
public class ShortVideoActivity extends BaseContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateSecureFlag();
    }

    public void updateSecureFlag() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
