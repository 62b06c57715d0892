/*
 * Renders every message whose view type is 0, meaning types outside the supported six and
 * positions without a message. It inflates its own content layout and hides that layout's inner
 * container on each bind, while keeping the row click listener from the base class.
 */
package com.cloud.im.ui.widget.livemsg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.ui.AppResources;

/**
 * 未知消息布局
 */
public class UnknownMessageViewHolder extends BaseMessageViewHolder {

    public UnknownMessageViewHolder(@NonNull View itemView, @NonNull LiveMsgAdapter adapter) {
        super(itemView, adapter);
        unknownView = contentLayout.findViewById(AppResources.IdRes.im_msg_unknown);
        unknownLayout = contentLayout.findViewById(AppResources.IdRes.im_msg_unknown_layout);
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.LayoutRes.im_live_msg_item_unknown;
    }

    /**
     * The inner layout is hidden again on every bind because holders are reused across rows. The
     * base call still attaches the click and long-press listener to the row.
     */
    @Override
    public void bindMessage(LiveMsg msg, int position) {
        super.bindMessage(msg, position);
        unknownLayout.setVisibility(View.GONE);
    }

    public TextView unknownView;
    public ViewGroup unknownLayout;
}
