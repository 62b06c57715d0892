/*
 * Lists redeem offers between diamonds and silver coins in a RecyclerView. Each holder gets its
 * own inflated ExchangeItemBinding row. Each bind goes from convert to bindWallet to the holder's
 * bindItem. That method stores the item, uses the redeem type to choose the icon, the text order
 * and the trailing drawable, and then toggles the hot badge.
 */
package com.quabeno.live.ui.wallets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ExchangeItemBinding;
import com.quabeno.live.network.bean.WalletsData;
import com.quabeno.live.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class WalletAdapter extends BaseQuickAdapter<WalletsData, WalletAdapter.WalletViewHolder> {
    @Override
    protected void convert(WalletViewHolder holder, WalletsData walletsData) {
       bindWallet(holder,walletsData);
    }
    @Override
    protected WalletViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
    public WalletAdapter(){
        // Passes null as the initial data list; rows are built from view binding in
        // onCreateDefViewHolder.
        super(null);
    }

    protected WalletViewHolder createHolder(ViewGroup viewGroup, int viewType){
        ExchangeItemBinding binding = ExchangeItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup,false);
        return new WalletViewHolder(binding);
    }

    protected void bindWallet(WalletViewHolder holder, WalletsData walletsData) {
        holder.bindItem(walletsData);
    }

    public class WalletViewHolder extends BindingViewHolder<WalletsData, ExchangeItemBinding> {
        @Override
        public void setItem(WalletsData item) {
            bindItem(item);
        }

        public WalletViewHolder(ExchangeItemBinding itemBinding) {
            super(itemBinding);
        }

        public void bindItem(WalletsData walletData) {
            // Calls the base setItem directly because the overridden setItem forwards here.
            super.setItem(walletData);
            // Type 1 puts the diamond count in bottomText, followed by icon_dia, and the silver
            // coin count in contentText. Type 2 swaps the two counts and ends bottomText with
            // icon_zhuan_me. Example: with diamond 10 and silverCoin 100, type 1 shows bottom 10
            // and content 100, while type 2 shows content 10 and bottom 100. Only these two types
            // set the icon and texts.
            if(walletData.getReedemType() == 1){
                binding.iconImage.setImageResource(R.drawable.icon_zhuan_item);
                binding.bottomText.setText(String.valueOf(walletData.getDiamond()));
                binding.contentText.setText(String.valueOf(walletData.getSilverCoin()));
                ResourceUtils
                        .setDrawableEnd(binding.bottomText,R.drawable.icon_dia);
            }
            if(walletData.getReedemType() == 2){
                binding.iconImage.setImageResource(R.drawable.icon_gems_item);
                binding.contentText.setText(String.valueOf(walletData.getDiamond()));
                binding.bottomText.setText(String.valueOf(walletData.getSilverCoin()));
                ResourceUtils
                        .setDrawableEnd(binding.bottomText,R.drawable.icon_zhuan_me);
            }

            // An isHot of 1 shows the badge; any other value hides it but keeps its space.
            if(walletData.getIsHot() == 1){
                binding.hotImage.setVisibility(View.VISIBLE);
            }else{
                binding.hotImage.setVisibility(View.INVISIBLE);
            }
        }
    }
}
