/*
 * Shows online users with an avatar and a compact contribution count, one ItemRoomOnlineBinding
 * row per OnlineUserInfo. convert and onCreateDefViewHolder pass through overridable hooks into
 * the holder's bindItem. Each holder owns its own DecimalFormat, set in the constructor to
 * truncate, which formatCount uses for the k and w forms.
 */
package com.quabeno.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemRoomOnlineBinding;
import com.quabeno.live.network.bean.OnlineUsersResponse.OnlineUserInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PopularityAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem((PopularityHolder) baseViewHolder, (OnlineUserInfo) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PopularityAdapter() {
        super(null);
    }

    protected PopularityHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemRoomOnlineBinding binding = ItemRoomOnlineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PopularityHolder(binding);
    }

    protected void bindItem(PopularityHolder holder, OnlineUserInfo item) {
        holder.bindItem(item);
    }

    static class PopularityHolder extends BindingViewHolder<Object, ItemRoomOnlineBinding> {

        /**
         * Two fixed decimals with at least one integer digit; there is one instance per holder.
         */
        private DecimalFormat countFormat = new DecimalFormat("#0.00");

        @Override
        public void setItem(Object item) {
            bindItem((OnlineUserInfo) item);
        }

        PopularityHolder(ItemRoomOnlineBinding binding) {
            super(binding);
            // Truncates rather than rounds, so 2999 reads "2.99k", not "3.00k".
            countFormat.setRoundingMode(RoundingMode.DOWN);
        }

        public void bindItem(OnlineUserInfo item) {
            super.setItem(item);
            // The avatar shows pla_hp until the image loads.
            Glide.with(binding.avatarImage)
                    .load(item.getHeadPic())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp))
                    .into(binding.avatarImage);

            // A zero or negative contribution hides the count, and INVISIBLE keeps its space.
            if (item.getContribute() > 0) {
                binding.contributeText.setVisibility(View.VISIBLE);
                binding.contributeText.setText(formatCount(item.getContribute()));
            } else {
                binding.contributeText.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Values from 1000 to 9999 divide by 1000 with suffix k (2345 gives "2.34k"); values above
         * 100000 divide by 10000 with suffix w (150000 gives "15.00w"); all others, below 1000 or
         * from 10000 to 100000, print as the plain integer.
         */
        private String formatCount(int count) {
            if (count >= 1000 && count < 10000) {
                return countFormat.format(count * 1.0d / 1000) + "k";
            } else if (count > 100000) {
                return countFormat.format(count * 1.0d / 10000) + "w";
            } else {
                return count + "";
            }
        }
    }
}
