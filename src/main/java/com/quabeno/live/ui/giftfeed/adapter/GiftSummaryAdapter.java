/*
 * Fills a grid of GiftInfo cells, each with the gift's count and its image. BaseQuickAdapter
 * builds holders in onCreateDefViewHolder and binds through convert into the holder's bindItem,
 * which a direct setItem call also reaches.
 */
package com.quabeno.live.ui.giftfeed.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.GiftRecordsItemBinding;
import com.quabeno.live.network.bean.GiftInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GiftSummaryAdapter extends BaseQuickAdapter<GiftInfo, GiftSummaryAdapter.GiftSummaryHolder> {

    public GiftSummaryAdapter() {
        // Starts with no data and no layout id; cells come from onCreateDefViewHolder.
        super(null);
    }

    @Override
    protected GiftSummaryHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        GiftRecordsItemBinding binding =
            GiftRecordsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GiftSummaryHolder(binding);
    }

    @Override
    protected void convert(GiftSummaryHolder holder, GiftInfo item) {
        holder.bindItem(item);
    }


    public class GiftSummaryHolder extends BindingViewHolder {

        public GiftSummaryHolder(GiftRecordsItemBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(Object item) {
            bindItem((GiftInfo) item);
        }

        public void bindItem(GiftInfo item) {
            super.setItem(item);
            GiftRecordsItemBinding binding = (GiftRecordsItemBinding) this.binding;
            // The count shows as a plain integer string, so getNum() 12 becomes "12".
            binding.tvGiftCont.setText(String.valueOf(item.getNum()));
            // The memory cache is skipped, so each bind reloads the image from Glide's disk cache
            // or the network, with the placeholder shown until that load finishes.
            RequestOptions giftOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .placeholder(R.drawable.gift_defult_icon);
            Glide.with(binding.imgGiftIcon)
                .load(item.getGiftImage())
                .apply(giftOptions)
                .into(binding.imgGiftIcon);
        }
    }

}
