/*
 * Turns coin bill records into list rows. onCreateDefViewHolder inflates a row binding and wraps
 * it in AdsCoinViewHolder. convert hands each record to that holder's bind, which fills the name,
 * amount, time and icon.
 */
package com.quabeno.live.ui.adsgetcoin.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.GetCoinListItemBinding;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.ui.adsgetcoin.bean.AdsCoinRecord;
import com.quabeno.live.util.InputValidator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdsCoinAdapter extends BaseQuickAdapter {

    public AdsCoinAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Both casts assume every item is an AdsCoinRecord and every holder came from
        // createItemViewHolder, otherwise a ClassCastException is thrown.
        bindItem((AdsCoinViewHolder) holder, (AdsCoinRecord) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected AdsCoinViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new AdsCoinViewHolder(GetCoinListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindItem(AdsCoinViewHolder holder, AdsCoinRecord item) {
        holder.bind(item);
    }

    class AdsCoinViewHolder extends BindingViewHolder<AdsCoinRecord, GetCoinListItemBinding> {
        public AdsCoinViewHolder(GetCoinListItemBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(AdsCoinRecord item) {
            // Routes base-class setItem calls through bind, so the row views are filled either
            // way.
            bind(item);
        }

        public void bind(AdsCoinRecord item) {
            // Calls super.setItem rather than setItem, because the override above calls bind and
            // the two would recurse without end.
            super.setItem(item);
            // The numeric business type becomes a string key for the tip text lookup.
            String name = StringResourceLookup.getCoinTipString(String.valueOf(item.getBizType()));
            binding.tvName.setText(name);
            // A diamond count of 50 shows as "+ 50".
            binding.tvCoinItem.setText(String.format("+ %s", String.valueOf(item.getDiamond())));
            // ctime is shown as hour:minute, then day/month/four-digit year.
            binding.tvTime.setText(InputValidator.formatTime("HH:mm dd/MM/yyyy", item.getCtime()));
            // Only bizType 100 gets the first icon; every other type gets the video icon.
            if (item.getBizType() == 100){
                binding.imgIcon.setBackgroundResource(R.drawable.fyber_item_icon);
            }else {
                binding.imgIcon.setBackgroundResource(R.drawable.video_item_icon);
            }
        }
    }
}
