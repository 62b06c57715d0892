/*
 * Shows a contribution ranking, one ItemRankingListBinding row per RankUserInfo, with avatar, rank
 * number, user name and contribution. convert and onCreateDefViewHolder pass through overridable
 * hooks into the holder's bindItem, which the holder's setItem also reaches. Ranks 1, 2 and 3 each
 * get their own text color, and every other rank shares one color.
 */
package com.quabeno.live.ui.audio.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemRankingListBinding;
import com.quabeno.live.network.bean.RankUserInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AudioRankAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem((AudioRankHolder) baseViewHolder, (RankUserInfo) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public AudioRankAdapter() {
        // Starts with no data; the ranking list is given later through the base adapter.
        super(null);
    }

    protected AudioRankHolder createItemHolder(ViewGroup parent, int viewType) {
        return new AudioRankHolder(ItemRankingListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindItem(AudioRankHolder holder, RankUserInfo item) {
        holder.bindItem(item);
    }

    static class AudioRankHolder extends BindingViewHolder<Object, ItemRankingListBinding> {

        @Override
        public void setItem(Object item) {
            bindItem((RankUserInfo) item);
        }

        AudioRankHolder(ItemRankingListBinding binding) {
            super(binding);
        }

        public void bindItem(RankUserInfo item) {
            super.setItem(item);
            // No placeholder, so a recycled row does not keep the previous user's avatar.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder((Drawable) null)
                    .skipMemoryCache(false);

            // Caches the avatar on disk in every form and keeps the memory cache on, so scrolling
            // back reuses images already loaded.
            Glide.with(binding.avatarImage)
                    .load(item.getHeadPic())
                    .apply(requestOptions)
                    .into(binding.avatarImage);
            // The rank is shown as plain text; a rank of 12 shows "12".
            binding.rankText.setText(String.valueOf(item.getRank()));

            // The color is set on every bind, including the default branch, so a reused row never
            // keeps a top-three color.
            if (item.getRank() == 1) {
                binding.rankText.setTextColor(context.getResources().getColor(R.color.color_rank_audio_red));
            } else if (item.getRank() == 2) {
                binding.rankText.setTextColor(context.getResources().getColor(R.color.color_rank_audio_ye));
            } else if (item.getRank() == 3) {
                binding.rankText.setTextColor(context.getResources().getColor(R.color.color_rank_audio_blue));
            } else {
                binding.rankText.setTextColor(context.getResources().getColor(R.color.colorRecordTextTitle));
            }

            binding.nameText.setText(item.getUserName());
            // The contribution is shown as its plain decimal string.
            binding.contributeText.setText(String.valueOf(item.getContribute()));
        }
    }
}
