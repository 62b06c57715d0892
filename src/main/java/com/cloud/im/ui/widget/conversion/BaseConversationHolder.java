package com.cloud.im.ui.widget.conversion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.MessageManager;
import com.cloud.im.db.dao.ConversationDao;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.socket.client.SocketClient;
import com.cloud.im.ui.AppResources;

public abstract class BaseConversationHolder extends RecyclerView.ViewHolder {


    protected ConversationAdapter adapter;

    protected ViewGroup contentLayout;//内容布局

    protected View lineView;


    protected View marginView;//底部留白view，仅最后一项显示


    public BaseConversationHolder(@NonNull View view, @NonNull ConversationAdapter adapter) {
        super(view);
        this.adapter = adapter;

        contentLayout = view.findViewById(AppResources.IdRes.im_conversation_content_layout);
        View viewContent = LayoutInflater.from(view.getContext()).inflate(getLayoutId(), null);
        contentLayout.addView(viewContent, new ViewGroup.LayoutParams(-1, -2));
        lineView = view.findViewById(AppResources.IdRes.im_conversation_view_line);
        marginView = view.findViewById(AppResources.IdRes.ims_conversation_margin);
    }


    /**
     * 绑定点击和长按事件，action区分不同的功能
     *
     * @param view
     * @param action
     * @param position
     */
    protected void bindClick(View view, final String action, final NewMessage item, final int position) {


        ItemClickListener itemClickListener = new ItemClickListener(action, position, item);
        view.setOnClickListener(itemClickListener);
        view.setOnLongClickListener(itemClickListener);
    }

    /**
     * 点击事件
     */
    private class ItemClickListener implements View.OnClickListener, View.OnLongClickListener {

        private String action;
        private int position;
        private NewMessage message;

        private ItemClickListener(String action, int position, NewMessage message) {
            this.action = action;
            this.position = position;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            if (adapter != null && adapter.getItemClickListener() != null) {
                adapter.getItemClickListener().onItemClickCallback(v, action, message, position);
                //清空未读消息
                if ("ACTION_CLICK_ITEM".endsWith(action)) {
                    int unreadCnt = message.unreadCount;
                    //保存到数据库
                    ConversationDao.getInstance().updateUnreadCount(message.conversationId, 0);
                    message.unreadCount = 0;

                    View badge = v.findViewById(AppResources.IdRes.im_conversation_badge);
                    if (badge != null) {
                        badge.setVisibility(View.INVISIBLE);
                    }
                    SocketClient socketClient = MessageManager.getInstance().getSocketClient();
                    if (socketClient != null) {
                        socketClient.updateUnreadCount(-1, unreadCnt);
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {

            if (adapter != null && adapter.getItemLongClickListener() != null) {
                if ("ACTION_CLICK_ITEM".endsWith(action)) {
                    adapter.getItemLongClickListener().onItemLongClickCallback(v, "ACTION_LONG_CLICK_ITEM", message, position);
                }
                return true;
            }
            return true;
        }
    }


    public void bind(NewMessage item, int position) {
        if (position == adapter.getItemCount() - 1) {
            marginView.setVisibility(View.VISIBLE);
        } else {
            marginView.setVisibility(View.GONE);
        }
        this.bindClick(contentLayout, "ACTION_CLICK_ITEM", item, position);
    }

    /**
     * 绑定未读消息
     *
     * @param item
     */
    public void bindUnread(NewMessage item) {

    }

    /**
     * 子类实现，返回自定义的layout id
     *
     * @return
     */
    protected abstract int getLayoutId();
}
