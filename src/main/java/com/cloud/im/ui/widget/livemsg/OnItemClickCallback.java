/*
 * Receives a tap on a live message row, with its action, message and position.
 */
package com.cloud.im.ui.widget.livemsg;

import android.view.View;

import com.cloud.im.model.live.LiveMsg;

/**
 * 直播消息项点击回调
 */
public interface OnItemClickCallback {
    void onItemClickCallback(View view, String action, LiveMsg msg, int position);
}
