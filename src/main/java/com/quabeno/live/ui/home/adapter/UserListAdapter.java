/*
 * Binds a country list where the selected entry is marked by its background color rather than a
 * radio button. Each CountryResponse gets a rounded flag image and a name, and the holder's
 * bindItem sets every view from the item on each bind.
 */
package com.quabeno.live.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.NewCountryBinding;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.network.bean.CountryResponse;
import com.quabeno.live.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class UserListAdapter extends BaseQuickAdapter<CountryResponse, UserListAdapter.UserListHolder> {

    public UserListAdapter() {
        super(null);
    }

    @Override
    protected UserListHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new UserListHolder(NewCountryBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    protected void convert(UserListHolder holder, CountryResponse item) {
        holder.bindItem(item);
    }

    class UserListHolder extends BindingViewHolder<Object, NewCountryBinding> {



        public UserListHolder(NewCountryBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(@Nullable Object item) {
            // This override and convert both end in bindItem.
            bindItem((CountryResponse) item);
        }

        public void bindItem(final CountryResponse user) {
            // Calls the base setItem directly; calling setItem here would re-enter the override
            // above and recurse.
            super.setItem(user);
            Glide.with(binding.countryIcon).load(user.getNationalFlag()).apply(
                    RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.countryIcon);
            // A localized name from the country code is used when it is non-empty. Otherwise the
            // response's English name is shown, while the checkable list falls back to the country
            // name instead.
            String countryString = StringResourceLookup.getRegionString(user.getCountryCode());
            if(TextUtils.isEmpty(countryString)) {
                binding.countryText.setText(user.getEnglishName());
            }else {
                binding.countryText.setText(countryString);
            }
            // Both branches set a color, so a recycled row drops the highlight of its previous
            // item.
            if(user.getIsSelected()) {
                binding.backgroundView.setBackgroundColor(context.getResources().getColor(R.color.white_8p_color));
            }else {
                binding.backgroundView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }

        }
    }
}
