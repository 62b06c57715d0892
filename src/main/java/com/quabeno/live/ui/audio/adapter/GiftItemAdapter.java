/*
 * Lists a room's gift records, one ItemRoomRecordsBinding row per GiftRecord, with an avatar, the
 * gift icon, sender and receiver names and the gift count. Binding flows from convert through
 * bindItem into the holder, which the holder's setItem also reaches. The avatar and the gift icon
 * load with separate Glide options.
 */
package com.quabeno.live.ui.audio.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemRoomRecordsBinding;
import com.quabeno.live.network.bean.GiftRecordResponse.GiftRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftItemAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem((GiftItemHolder) baseViewHolder, (GiftRecord) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public GiftItemAdapter() {
        // Starts empty; records are set later through the base adapter.
        super(null);
    }

    protected GiftItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return new GiftItemHolder(ItemRoomRecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindItem(GiftItemHolder holder, GiftRecord item) {
        holder.bindItem(item);
    }

    static class GiftItemHolder extends BindingViewHolder<Object, ItemRoomRecordsBinding> {

        @Override
        public void setItem(Object item) {
            bindItem((GiftRecord) item);
        }

        GiftItemHolder(ItemRoomRecordsBinding binding) {
            super(binding);
        }

        public void bindItem(GiftRecord item) {
            super.setItem(item);

            // No placeholder, so a recycled row does not keep the previous user's avatar.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder((Drawable) null)
                    .skipMemoryCache(false);

            // For the avatar, disk cache ALL keeps both the source image and the resized image.
            Glide.with(binding.avatarImage)
                    .load(item.getHeadPic())
                    .apply(requestOptions)
                    .into(binding.avatarImage);

            // The gift icon uses AUTOMATIC disk caching and sets no placeholder option, unlike the
            // avatar.
            Glide.with(binding.giftImage)
                    .load(item.getGiftIcon())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.giftImage);

            binding.fromNameText.setText(item.getFromUserName());
            binding.toNameText.setText(item.getToUserName());
            // The count is prefixed with "x "; a record of 5 gifts shows "x 5".
            binding.giftCountText.setText(String.format("x %d", item.getGiftNum()));
        }
    }
}
