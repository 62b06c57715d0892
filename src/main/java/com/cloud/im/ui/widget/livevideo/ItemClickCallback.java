/*
 * Receives taps on message rows, along with the action string naming which part was tapped.
 */
package com.cloud.im.ui.widget.livevideo;

import android.view.View;

import com.cloud.im.model.newmsg.ChatMessage;

public interface ItemClickCallback {

    /**
     * item点击事件
     */
    void onItemClickCallback(View view, String action, ChatMessage message, int position);

}
