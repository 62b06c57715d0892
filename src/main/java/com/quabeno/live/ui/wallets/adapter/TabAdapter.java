/*
 * Shows payment channels as selectable tabs in a RecyclerView. Each holder gets its own inflated
 * PayChannelBinding row. Each bind goes from convert to bindTab to the holder's bindItem, which
 * stores the item and fills in the icon, name, hot badge and selected state. setItem is routed to
 * bindItem as well, so both entry points produce the same row.
 */
package com.quabeno.live.ui.wallets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.PayChannelBinding;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.quabeno.live.widget.tab.CustomTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TabAdapter extends BaseQuickAdapter<PaymentConfigResponse.PaymentConfig,TabAdapter.TabViewHolder> {
    @Override
    protected void convert(TabViewHolder holder, PaymentConfigResponse.PaymentConfig paymentConfig) {
        bindTab(holder,paymentConfig);
    }
    @Override
    protected TabViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
    public TabAdapter(){
        // Passes null as the initial data list; holders are built from view binding in
        // onCreateDefViewHolder rather than from a layout resource id.
        super(null);
    }
    protected TabViewHolder createHolder(ViewGroup viewGroup, int viewType){
        PayChannelBinding binding = PayChannelBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup,false);
        return new TabViewHolder(binding);
    }
    protected void bindTab(TabViewHolder holder, PaymentConfigResponse.PaymentConfig paymentConfig){
        holder.bindItem(paymentConfig);
    }
    class TabViewHolder extends BindingViewHolder<PaymentConfigResponse.PaymentConfig, PayChannelBinding> {
        public TabViewHolder(PayChannelBinding itemBinding) {
            super(itemBinding);
        }
        @Override
        public void setItem(PaymentConfigResponse.PaymentConfig item) {
            bindItem(item);
        }

        public void bindItem(PaymentConfigResponse.PaymentConfig item){
            // Calls the base setItem directly to store the item, because this.setItem would loop
            // back into bindItem.
            super.setItem(item);
            // Built-in icon for known channel types, otherwise load the remote one
            int chanelIcon = CustomTabLayout.getChannelIconRes(item.getSubChannelType());
            // Only a positive id counts as built-in, so getChannelIconRes returning zero or less
            // sends the row to Glide.
            if(chanelIcon>0){
                binding.icon.setImageResource(chanelIcon);
            }else{
                Glide.with(binding.icon)
                        .load(item.getChannelIcon())
                        .into(binding.icon);
            }
            binding.titleText.setText(item.getChannelName());
            // Only isHot equal to 1 shows the badge; INVISIBLE rather than GONE keeps the badge's
            // space reserved on plain rows.
            if(item.getIsHot() == 1){
                binding.hotIcon.setVisibility(View.VISIBLE);
            }else{
                binding.hotIcon.setVisibility(View.INVISIBLE);
            }
            // The item's selection flag drives the indicator's selected state, so a change in
            // selection shows only after the row is bound again.
            binding.selectedIcon.setSelected(item.isSelected());
        }
    }
}
