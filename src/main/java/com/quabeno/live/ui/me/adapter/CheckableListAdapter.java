/*
 * Shows tag items in a RecyclerView. Each row is a CheckableLayout, checked or unchecked according
 * to a caller-supplied list of selected positions. A row's text is a localized string looked up by
 * tag id, and the item's own tag name is used when that lookup comes back empty.
 * setCheckedPositions must be called before rows are bound, because onBindViewHolder reads that
 * list. A tap passes the row's layout position to the ItemClickListener and then marks the row
 * checked.
 */
package com.quabeno.live.ui.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.ui.me.bean.UserBean;
import com.quabeno.live.ui.me.view.CheckableLayout;
import com.quabeno.live.ui.me.view.ItemClickListener;

import java.util.List;

public class CheckableListAdapter extends RecyclerView.Adapter<CheckableListAdapter.CheckableViewHolder> {
    private Context context;
    /**
     * Stored by reference from the constructor, so the caller's later changes to this list show up
     * on the next bind.
     */
    private List<UserBean.TagItem> items; //总标签集合
    /**
     * Checked with contains on every bind; the entries are adapter positions of the rows to show
     * as checked.
     */
    private List<Integer> checkedPositions; //记录被选中标签的下标
    private ItemClickListener listener;

    class CheckableViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        CheckableLayout checkableLayout;

        public CheckableViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.alive_type_tv);
            checkableLayout = itemView.findViewById(R.id.root_layout);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public CheckableListAdapter(Context context, List<UserBean.TagItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setCheckedPositions (List<Integer> checkedPositions) {
        this.checkedPositions = checkedPositions;
    }

    @NonNull
    @Override
    public CheckableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When the adapter was built with a null context, the first parent's context is used from
        // then on.
        if (context == null) {
            context = parent.getContext();
        }
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_recycler, parent, false);
        return new CheckableViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckableViewHolder holder, int position) {
        // Both branches set the checked state, so a recycled holder never keeps the previous row's
        // state.
        if (checkedPositions.contains(position)) {
            holder.checkableLayout.setChecked(true);
        } else {
            holder.checkableLayout.setChecked(false);
        }
        UserBean.TagItem item = items.get(position);
        // The lookup key is the tag id as a string, e.g. tag id 12 looks up "12".
        String tagString = StringResourceLookup.getTagString(String.valueOf(item.getTagId())); //多语言处理
        if (TextUtils.isEmpty(tagString)) {
            holder.titleView.setText(item.getTagName());
        } else {
            holder.titleView.setText(tagString);
        }
        // The click handler is attached only if a listener was set before this bind; rows bound
        // earlier get one only when they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(view -> {
                onItemClicked(holder, view);
            });
        }
    }

    private void onItemClicked(@NonNull CheckableViewHolder holder, View view) {
        // Reads the position at tap time rather than capturing the bound position, so it follows
        // rows that have moved since binding.
        int position = holder.getLayoutPosition();
        listener.onItemClick(holder.itemView, position);
        // Only the view is checked here; checkedPositions is not changed, so the next bind shows
        // whatever that list contains.
        holder.checkableLayout.setChecked(true);
    }

    @Override
    public int getItemCount() {
        // A null item list yields zero rows.
        return items != null ? items.size() : 0;
    }
}
