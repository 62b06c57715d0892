/*
 * Holds its own copy of the conversation list and picks a holder type from each item's userId.
 * Every row is built in code as a vertical stack: a frame for the holder's content, a one-pixel
 * divider and a bottom margin view. Each holder receives the adapter itself, and that is how it
 * reaches the click callbacks stored here. Binding passes the item and position to the holder,
 * then the item again for its unread count.
 */
package com.cloud.im.ui.widget.conversion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.ui.AppResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the conversation list. Each row is a frame for the holder's own layout, a divider and a
 * bottom margin shown under the last row.
 */
public class ConversationAdapter extends RecyclerView.Adapter<BaseConversationHolder> {

    public interface ItemClickCallback {
        void onItemClickCallback(View view, String action, NewMessage item, int position);
    }

    public interface ItemLongClickCallback {
        void onItemLongClickCallback(View view, String action, NewMessage item, int position);
    }

    private static final int TYPE_SINGLE = 0;
    private static final int TYPE_UNKNOWN = 1;

    /**
     * setItems replaces the contents, so later changes to a caller's list don't reach the adapter.
     * getItems returns this list itself, not a copy.
     */
    private final List<NewMessage> items = new ArrayList<>();
    private ItemClickCallback itemClickListener;
    private ItemLongClickCallback itemLongClickListener;

    public void setItems(List<NewMessage> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Every row is rebound, since no finer change is worked out.
        notifyDataSetChanged();
    }

    public List<NewMessage> getItems() {
        return items;
    }

    /** A conversation with a peer is a single chat; anything else shows as unknown. */
    @Override
    public int getItemViewType(int position) {
        // A userId of 0 or below gives the unknown type.
        return items.get(position).userId > 0 ? TYPE_SINGLE : TYPE_UNKNOWN;
    }

    @NonNull
    @Override
    public BaseConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; the row fills the width and takes the height
        // of its content.
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        FrameLayout content = new FrameLayout(parent.getContext());
        content.setId(AppResources.IdRes.im_conversation_content_layout);
        row.addView(content, new LinearLayout.LayoutParams(-1, -2));
        View line = new View(parent.getContext());
        line.setId(AppResources.IdRes.im_conversation_view_line);
        line.setBackgroundColor(0x1F000000);
        row.addView(line, new LinearLayout.LayoutParams(-1, 1));
        View margin = new View(parent.getContext());
        margin.setId(AppResources.IdRes.ims_conversation_margin);
        // 80 dp in pixels: at a density of 2.75 that is 220 px.
        int marginHeight = (int) (80 * parent.getResources().getDisplayMetrics().density);
        row.addView(margin, new LinearLayout.LayoutParams(-1, marginHeight));
        // The holder receives the adapter as well, which gives it access to the item click and
        // long-click callbacks.
        return viewType == TYPE_SINGLE ? new ConversationHolder(row, this) : new UnknownConversationHolder(row, this);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseConversationHolder holder, int position) {
        // bind gets the item and its position, then bindUnread gets the same item again.
        holder.bind(items.get(position), position);
        holder.bindUnread(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemClickCallback getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickCallback listener) {
        this.itemClickListener = listener;
    }

    public ItemLongClickCallback getItemLongClickListener() {
        return itemLongClickListener;
    }

    public void setItemLongClickListener(ItemLongClickCallback listener) {
        this.itemLongClickListener = listener;
    }
}
