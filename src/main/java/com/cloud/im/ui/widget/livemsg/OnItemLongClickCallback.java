/*
 * Receives a long press on a live message row, with its action, message and position.
 */
package com.cloud.im.ui.widget.livemsg;

import android.view.View;

import com.cloud.im.model.live.LiveMsg;

/**
 * 直播消息项长按回调
 */
public interface OnItemLongClickCallback {
    void onItemLongClick(View view, String action, LiveMsg msg, int position);
}
