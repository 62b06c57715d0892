/*
 * Receives long presses with the view, action, message and position captured at bind.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;

import com.cloud.im.model.newmsg.ChatMessage;

public interface ItemLongClickListener {

    void onItemLongClickCallback(View view, String action, ChatMessage message, int position);
}
