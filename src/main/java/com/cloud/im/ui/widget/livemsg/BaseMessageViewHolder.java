/*
 * Provides the shared row frame for live-room message items: the constructor inflates a subclass's
 * content layout into the frame's content container, and each bind attaches a click/long-press
 * listener to the whole row. The listener captures the message and position from that bind and
 * forwards events to whichever callbacks the owning adapter holds at the moment of the event.
 * Subclasses supply the layout id and extend binding.
 */
package com.cloud.im.ui.widget.livemsg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.ui.AppResources;

public abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Finds both containers in the frame, then inflates the subclass layout and adds it to the
     * content container with wrap-content size. Subclass constructors can look up their own views
     * only after this super call returns.
     */
    public BaseMessageViewHolder(@NonNull View itemView, @NonNull LiveMsgAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.contentLayout = itemView.findViewById(AppResources.IdRes.im_msg_content_layout);
        this.extentLayout = itemView.findViewById(AppResources.IdRes.im_msg_extent_layout);
        // getLayoutResId runs here, inside the base constructor and before any subclass field is
        // assigned, so overrides must return a constant and must not read their own instance
        // fields. Inflating with a null parent means the root's layout attributes are dropped,
        // which is why explicit params are passed below.
        View contentView = LayoutInflater.from(itemView.getContext()).inflate(getLayoutResId(), null);
        contentLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Called on every bind, so a recycled row always gets a fresh listener holding the current
     * message and position instead of those from an earlier bind.
     */
    public void bindMessage(LiveMsg msg, int position) {
        setClickListener(itemView, "ACTION_CLICK_ITEM", msg, position);
    }

    /**
     * 布局ID
     */
    protected abstract int getLayoutResId();

    /**
     * 点击回调
     */
    protected void setClickListener(View targetView, String action, LiveMsg msg, int position) {
        // The same listener handles both click and long-press callbacks.
        ItemClickListener listener = new ItemClickListener(targetView, action, position, msg);
        targetView.setOnClickListener(listener);
        targetView.setOnLongClickListener(listener);
    }

    /**
     * Holds the target view, action, position and message from one bind, and reports them to the
     * adapter's callbacks rather than the view passed to the handler.
     */
    protected class ItemClickListener implements View.OnClickListener, View.OnLongClickListener {
        private View view;
        private String action;
        private int position;
        private LiveMsg msg;

        protected ItemClickListener(View view, String action, int position, LiveMsg msg) {
            this.view = view;
            this.action = action;
            this.position = position;
            this.msg = msg;
        }

        @Override
        public void onClick(View v) {
            // The callback is read from the adapter at click time, so a callback set after binding
            // still receives events, and a missing callback makes the tap a no-op.
            if (adapter != null && adapter.getItemClickCallback() != null) {
                adapter.getItemClickCallback().onItemClickCallback(view, action, msg, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter != null && adapter.getItemLongClickCallback() != null) {
                adapter.getItemLongClickCallback().onItemLongClick(view, action, msg, position);
            }
            // Returning false leaves the long press unconsumed, so Android also delivers the
            // ordinary click on release and both callbacks can fire for one press.
            return false;
        }
    }

    protected ViewGroup contentLayout;
    protected ViewGroup extentLayout;
    protected LiveMsgAdapter adapter;
}
