/*
 * Base RecyclerView holder for every chat row: the constructor inflates the subclass-supplied base
 * layout from getBaseLayoutId into the content layout, and bind decides whether the row shows a
 * timestamp by comparing it with the adapter's previous message. Clicks go through
 * MessageClickListener, which captures the view, action string, position and message at bind time
 * and forwards them to the adapter's click or long-click callback. Subclasses override bind, call
 * it first, then add their own views and listeners.
 */
package com.cloud.im.ui.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.device.DeviceUtils;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.util.TimeFormatter;

/**
 * IM消息基类
 */
public abstract class BaseMessageHolder extends RecyclerView.ViewHolder {
    protected MessageAdapter adapter;
    protected TextView timestampView;
    protected ViewGroup extentLayout;
    protected ViewGroup contentLayout;
    protected View marginView;

    public BaseMessageHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        contentLayout = (ViewGroup) itemView.findViewById(AppResources.IdRes.im_msg_content_layout);
        extentLayout = (ViewGroup) itemView.findViewById(AppResources.IdRes.im_msg_extent_layout);
        // getBaseLayoutId is called from this constructor, before subclass fields are initialised,
        // so overrides must not depend on instance state. Inflating with a null parent drops the
        // root's layout attributes, which is why explicit MATCH_PARENT by WRAP_CONTENT params are
        // passed to addView.
        View baseLayout = LayoutInflater.from(itemView.getContext()).inflate(getBaseLayoutId(), null);
        contentLayout.addView(baseLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        timestampView = (TextView) itemView.findViewById(AppResources.IdRes.im_msg_timestamp);
        marginView = itemView.findViewById(AppResources.IdRes.ims_msg_margin);
    }

    protected abstract int getLayoutId();

    protected abstract int getBaseLayoutId();

    /**
     * Position 0 shows neither timestamp nor margin. Position 1 shows its own timestamp when it is
     * positive, and shows the margin only where DeviceUtils reports a special screen. Later
     * positions show a timestamp only when TimeFormatter puts this message and the one at position
     * - 1 in different time groups.
     */
    public void bind(ChatMessage message, int position, UserInfo ofMessage) {
        if (position == 0) {
            timestampView.setVisibility(View.GONE);
            marginView.setVisibility(View.GONE);
        } else if (position == 1) {
            if (message != null && message.timestamp > 0) {
                timestampView.setText(TimeFormatter.formatTimestamp(itemView.getContext(), message.timestamp));
                timestampView.setVisibility(View.VISIBLE);
            }
            if (DeviceUtils.isSpecialScreen()) {
                marginView.setVisibility(View.VISIBLE);
            } else {
                marginView.setVisibility(View.GONE);
            }
        } else {
            // 判断是否在同一时间分组
            if (message != null) {
                // Read from the adapter's current list at bind time. A null neighbour forces the
                // timestamp on.
                ChatMessage previousMessage = adapter.getMessage(position - 1);
                if (previousMessage != null && TimeFormatter.isSameTimeGroup(message.timestamp, previousMessage.timestamp)) {
                    // 在同一分组，不显示时间戳
                    timestampView.setVisibility(View.GONE);
                } else {
                    // 不同分组，显示时间戳
                    timestampView.setText(TimeFormatter.formatTimestamp(itemView.getContext(), message.timestamp));
                    timestampView.setVisibility(View.VISIBLE);
                }
            }

            marginView.setVisibility(View.GONE);
        }

        // A subclass that later sets its own listener on itemView replaces this one, since a view
        // holds a single click listener.
        setClickListener(itemView, "ACTION_CLICK_ITEM_ABS", message, position);
    }

    public void onRecycle() {

    }

    public void updateStatus(ChatMessage msg) {

    }

    /**
     * 设置点击回调
     *
     * @param itemView view
     * @param action   回调事件标识
     * @param message  消息
     * @param position 位置
     */
    protected void setClickListener(View itemView, String action, ChatMessage message, int position) {
        // A new listener is made on each bind, so the callback reports this bind's message and
        // position after the holder is reused.
        itemView.setOnClickListener(new MessageClickListener(itemView, action, position, message));
    }


    protected void setLongClickListener(View itemView, String action, ChatMessage message, int position) {
        itemView.setOnLongClickListener(new MessageClickListener(itemView, action, position, message));
    }

    /**
     * 消息点击事件监听器
     */
    protected class MessageClickListener implements View.OnClickListener, View.OnLongClickListener {

        private View view;
        private String action;

        private int position;

        private ChatMessage message;

        protected MessageClickListener(View view, String action, int position, ChatMessage message) {
            this.view = view;
            this.action = action;
            this.position = position;
            this.message = message;
        }

        @Override
        public void onClick(View view) {
            // The view argument is ignored; callbacks receive the view stored at construction,
            // which can differ from the view that was clicked.
            if (adapter != null && adapter.getItemClickCallback() != null) {
                adapter.getItemClickCallback().onItemClickCallback(this.view, this.action, this.message, this.position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns true only when a long-click callback exists, so without one the long press
            // is not consumed.
            if (adapter != null && adapter.getItemLongClickCallback() != null) {
                adapter.getItemLongClickCallback().onItemLongClickCallback(this.view, this.action, this.message, this.position);
                return true;
            }

            return false;
        }
    }
}
