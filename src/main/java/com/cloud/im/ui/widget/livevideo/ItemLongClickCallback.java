/*
 * Receives long presses on message rows, with the same action, message and position a tap reports.
 */
package com.cloud.im.ui.widget.livevideo;

import android.view.View;

import com.cloud.im.model.newmsg.ChatMessage;

public interface ItemLongClickCallback {

    /**
     * item长按事件
     */
    void onItemLongClick(View view, String action, ChatMessage message, int position);

}
