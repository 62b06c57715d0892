/*
 * Base holder for rows of the live-video message list. Each row is the shared item layout with a
 * content area, and the constructor inflates the layout named by the subclass's getLayoutId into
 * that area. Subclasses call super.bind first, which makes the whole row clickable with action
 * ACTION_CLICK_ITEM, and then attach ItemClickListener to their own inner views with other action
 * strings. Clicks and long presses go to whatever callbacks the owning LiveMessageAdapter holds at
 * the moment of the event.
 */
package com.cloud.im.ui.widget.livevideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources;

public abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {

    protected LiveMessageAdapter adapter;

    protected ViewGroup contentLayout;
    protected ViewGroup extentLayout;

    public BaseMessageViewHolder(@NonNull View itemView, @NonNull LiveMessageAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        contentLayout = itemView.findViewById(AppResources.IdRes.im_msg_content_layout);
        extentLayout = itemView.findViewById(AppResources.IdRes.im_msg_extent_layout);
        // getLayoutId runs here, inside the base constructor, before any subclass field is
        // assigned, so an override must return a value that does not depend on instance state.
        // Inflating with a null parent drops the root's own layout params, and they are replaced
        // below by WRAP_CONTENT in both directions.
        View contentView = LayoutInflater.from(itemView.getContext()).inflate(getLayoutId(), null);
        contentLayout.addView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract int getLayoutId();

    public void bind(ChatMessage message, int position) {
        setClickListener(itemView, "ACTION_CLICK_ITEM", message, position);
    }

    protected void setClickListener(View view, String action, ChatMessage message, int position) {
        // The same listener handles both click and long-press callbacks.
        ItemClickListener listener = new ItemClickListener(view, action, position, message);
        view.setOnClickListener(listener);
        view.setOnLongClickListener(listener);
    }

    protected class ItemClickListener implements View.OnClickListener, View.OnLongClickListener {

        private View view;
        private String action;
        private int position;
        private ChatMessage message;

        protected ItemClickListener(View view, String action, int position, ChatMessage message) {
            this.view = view;
            this.action = action;
            this.position = position;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            if (adapter != null && adapter.getItemClickCallback() != null) {
                adapter.getItemClickCallback().onItemClickCallback(view, action, message, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter != null && adapter.getItemLongClickCallback() != null) {
                adapter.getItemLongClickCallback().onItemLongClick(view, action, message, position);
            }
            return false;
        }

    }

}
