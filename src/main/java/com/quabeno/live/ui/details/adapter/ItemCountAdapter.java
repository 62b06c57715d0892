/*
 * Lists gift items, each row showing the count from getNum and the gift image loaded through
 * Glide. The base adapter calls onCreateDefViewHolder to inflate a data-bound row and convert to
 * fill it, and convert delegates to the holder's bindData.
 */
package com.quabeno.live.ui.details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemDetailsGiftBinding;
import com.quabeno.live.network.bean.DetailsResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ItemCountAdapter extends BaseQuickAdapter<DetailsResponse.GiftModel, ItemCountAdapter.ItemCountViewHolder> {


    public ItemCountAdapter() {
        // Starts with no data; the rows come from data the caller supplies later.
        super(null);
    }

    @Override
    protected ItemCountViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new ItemCountViewHolder(ItemDetailsGiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(ItemCountViewHolder holder, DetailsResponse.GiftModel item) {
        holder.bindData(item);
    }

    class ItemCountViewHolder extends BindingViewHolder {
        @Override
        public void setItem(Object item) {
            bindData((DetailsResponse.GiftModel) item);
        }

        public ItemCountViewHolder(ItemDetailsGiftBinding binding) {
            super(binding);
        }

        public void bindData(DetailsResponse.GiftModel result) {
            // Calls the base holder's setItem directly; this class's override would loop back into
            // bindData.
            super.setItem(result);
            ((ItemDetailsGiftBinding) binding).tvCont.setText(String.valueOf(result.getNum()));

            // Caches every variant on disk and shows the logo while loading; the memory cache
            // stays enabled.
            RequestOptions myOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.me_logo)
                    .skipMemoryCache(false);
            Glide.with(((ItemDetailsGiftBinding) binding).imgGift)
                    .load(result.getGiftImage())
                    .apply(myOptions)
                    .into(((ItemDetailsGiftBinding) binding).imgGift);
        }


    }
}
