/*
 * Lists quick reply messages, one row per NoticeInfo. When built with type 0, the first row uses a
 * separate view type with an add button that opens AddQuickReplyActivity; every other row, and
 * every row for other types, shows the reply's content text. getDefItemViewType picks the view
 * type, createItemHolder inflates the matching binding, and bindItem calls the holder's setItem,
 * which each holder routes to its own bindItem.
 */
package com.quabeno.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemQuickMessageBinding;
import com.quabeno.live.databinding.ItemQuickMessageEditBinding;
import com.quabeno.live.network.bean.NoticeInfo;
import com.quabeno.live.ui.me.activity.AddQuickReplyActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class QuickReplyAdapter extends BaseQuickAdapter {
    /**
     * List mode, fixed at construction; only 0 turns on the add row.
     */
    private int type = 0;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem((BindingViewHolder) baseViewHolder, (NoticeInfo) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public QuickReplyAdapter(int type) {
        super(null);
        this.type = type;
    }

    // The first row of type 0 lists is the "add reply" entry.
    @Override
    protected int getDefItemViewType(int position) {
        if (type == 0 && position == 0) {
            // 1000 must match the check in createItemHolder; for type 0 the item at position 0
            // must still be a NoticeInfo, because the add row binds it too.
            return 1000;
        }
        return 0;
    }

    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            ItemQuickMessageEditBinding editBinding =
                    ItemQuickMessageEditBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AddReplyHolder(editBinding);
        } else {
            ItemQuickMessageBinding binding = ItemQuickMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ReplyItemHolder(binding);
        }
    }

    protected void bindItem(BindingViewHolder holder, NoticeInfo item) {
        // Goes through setItem rather than a typed bindItem, because the row may be either holder
        // type.
        holder.setItem(item);
    }

    class ReplyItemHolder extends BindingViewHolder<Object, ItemQuickMessageBinding> {

        @Override
        public void setItem(Object item) {
            bindItem((NoticeInfo) item);
        }

        ReplyItemHolder(ItemQuickMessageBinding binding) {
            super(binding);
        }

        public void bindItem(NoticeInfo item) {
            super.setItem(item);
            binding.contentText.setText(item.getContent());
        }
    }

    class AddReplyHolder extends BindingViewHolder<Object, ItemQuickMessageEditBinding> {

        @Override
        public void setItem(Object item) {
            bindItem((NoticeInfo) item);
        }

        AddReplyHolder(ItemQuickMessageEditBinding binding) {
            super(binding);
        }

        public void bindItem(NoticeInfo item) {
            super.setItem(item);
            // The listener is replaced on each bind, so the button keeps a single listener.
            binding.addButton.setOnClickListener(this::onReplyClick);
        }

        private void onReplyClick(View view) {
            AddQuickReplyActivity.start(context);
        }
    }
}
