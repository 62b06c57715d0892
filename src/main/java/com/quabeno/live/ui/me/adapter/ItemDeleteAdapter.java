/*
 * Lists NoticeInfo entries with BaseQuickAdapter. Each row shows the notice content and registers
 * a delete image for child-click events. onCreateDefViewHolder builds an ItemDeleteViewHolder over
 * QuickReplyItemBinding, and convert casts the library holder and item back to their concrete
 * types before binding.
 */
package com.quabeno.live.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.QuickReplyItemBinding;
import com.quabeno.live.network.bean.NoticeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Uses the raw BaseQuickAdapter type, so items arrive as Object and are cast to NoticeInfo; an
 * item of any other type throws ClassCastException in convert.
 */
public class ItemDeleteAdapter extends BaseQuickAdapter {
    private boolean editMode;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The holder cast holds as long as holders are created by createItemViewHolder, which
        // returns ItemDeleteViewHolder.
        bindViewHolder((ItemDeleteViewHolder) helper, (NoticeInfo) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemDeleteAdapter() {
        // Starts with null data; items are supplied later through the library's data methods.
        super(null);
    }

    /**
     * 设置是否编辑模式.
     *
     * @param editMode 是否可以编辑
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    protected ItemDeleteViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemDeleteViewHolder(QuickReplyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindViewHolder(ItemDeleteViewHolder holder, NoticeInfo item) {
        holder.bind(item);
    }

    class ItemDeleteViewHolder extends BindingViewHolder {

        public ItemDeleteViewHolder(QuickReplyItemBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(Object item) {
            bind((NoticeInfo) item);
        }

        public void bind(NoticeInfo info) {
            // Hands the item to the base holder before filling in the title from the notice
            // content.
            super.setItem(info);
            ((QuickReplyItemBinding) binding).tvTitle.setText(info.getContent());
            // Registers img_delete with BaseViewHolder's child-click mechanism, so taps on it
            // reach the adapter's child-click listener for this row.
            addOnClickListener(R.id.img_delete);
        }
    }
}
