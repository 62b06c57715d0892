/*
 * Binds order rows to the list: each row is an inflated ItemDefOrderBinding wrapped in
 * OrderRecordViewHolder, and convert hands the order to the holder's bindItem.
 */
package com.quabeno.live.ui.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabeno.live.databinding.ItemDefOrderBinding;
import com.quabeno.live.network.bean.OrderResponse;
import com.quabeno.live.ui.order.adapter.holder.OrderRecordViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class OrderRecordsAdapter extends BaseQuickAdapter<OrderResponse, OrderRecordViewHolder> {

    /**
     * Starts with no data; BaseQuickAdapter turns a null list into an empty one.
     */
    public OrderRecordsAdapter() {
        super(null);
    }

    @Override
    protected OrderRecordViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new OrderRecordViewHolder(ItemDefOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(OrderRecordViewHolder holder, OrderResponse bean) {
        holder.bindItem(bean);
    }
}
