/*
 * Lists online room users, one ItemRoomOnlineUserBinding row per OnlineUserInfo, with avatar, name
 * and age, contribution and a seat mark. convert and onCreateDefViewHolder pass through
 * overridable hooks into the holder's bindItem, which its setItem also reaches.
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
import com.quabeno.live.databinding.ItemRoomOnlineUserBinding;
import com.quabeno.live.network.bean.OnlineUsersResponse.OnlineUserInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserProfileAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem((UserProfileHolder) baseViewHolder, (OnlineUserInfo) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public UserProfileAdapter() {
        // Starts with no data; users are given later through the base adapter.
        super(null);
    }

    protected UserProfileHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemRoomOnlineUserBinding binding = ItemRoomOnlineUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserProfileHolder(binding);
    }

    protected void bindItem(UserProfileHolder holder, OnlineUserInfo item) {
        holder.bindItem(item);
    }

    static class UserProfileHolder extends BindingViewHolder<Object, ItemRoomOnlineUserBinding> {

        @Override
        public void setItem(Object item) {
            bindItem((OnlineUserInfo) item);
        }

        UserProfileHolder(ItemRoomOnlineUserBinding binding) {
            super(binding);
        }

        public void bindItem(OnlineUserInfo item) {
            super.setItem(item);
            // The avatar shows pla_hp until the image loads, and Glide's AUTOMATIC strategy
            // chooses the disk caching.
            Glide.with(binding.avatarImage)
                    .load(item.getHeadPic())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp))
                    .into(binding.avatarImage);
            // Joins name, a space, a comma and the age; user "abc" aged 25 reads "abc ,25".
            binding.nameText.setText(item.getUserName() + " ," + item.getAge());

            // Only a positive contribution is shown, as its raw integer; INVISIBLE keeps its
            // space.
            if (item.getContribute() > 0) {
                binding.contributeText.setText(String.valueOf(item.getContribute()));
                binding.contributeText.setVisibility(View.VISIBLE);
            } else {
                binding.contributeText.setVisibility(View.INVISIBLE);
            }
            // seatMark shows only when isSeat is true, and INVISIBLE keeps the row layout fixed.
            binding.seatMark.setVisibility(item.isSeat() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
