package com.cloud.im.ui.widget.input;

import android.view.View;

import com.cloud.im.model.newmsg.AnswerMessage;

public interface AnswerClickListener {

    /**
     * 子item点击
     * @param view
     * @param action
     * @param item
     * @param position
     */
    void onItemClick(View view, String action, AnswerMessage item, int position);
}
