/*
 * Receives row clicks tagged with an action string naming the clicked part.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;

import com.cloud.im.model.newmsg.ChatMessage;

public interface ItemClickListener {

    void onItemClickCallback(View view, String action, ChatMessage message, int position);
}
