package com.cloud.im.ui.widget.input;

import android.view.View;

public interface GiftAttachListener {
    /**
     * item view 绑在到window
     * @param view
     */
    void onAttached(View view);
}
