/*
 * Binds country rows for a selectable list: each CountryResponse becomes a row with a rounded flag
 * image, a localized name, a radio button showing selection and a lock icon for countries that are
 * not open. The adapter only creates holders and forwards each item to the holder's bindUser.
 * bindUser sets every view from the item on each bind, so a recycled row keeps nothing from its
 * previous item.
 */
package com.quabeno.live.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemCountryBinding;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.network.bean.CountryResponse;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CheckableUserAdapter extends BaseQuickAdapter<CountryResponse, CheckableUserAdapter.CheckableUserHolder> {
    public CheckableUserAdapter() {
        // Starts with no data; rows come from items set on the adapter later.
        super(null);
    }

    @Override
    protected CheckableUserHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item binding directly rather than giving the base adapter a layout id.
        return new CheckableUserHolder(ItemCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(CheckableUserHolder holder, CountryResponse item) {
        holder.bindUser(item);
    }

    class CheckableUserHolder extends BindingViewHolder<Object, ItemCountryBinding> {

        public CheckableUserHolder(ItemCountryBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(@Nullable Object item) {
            // This override and convert both end in bindUser, so a row binds the same way
            // whichever path reaches it.
            bindUser((CountryResponse) item);
        }

        public void bindUser(final CountryResponse user) {
            // Calls the base setItem directly; calling setItem here would re-enter the override
            // above and recurse without end.
            super.setItem(user);
            Glide.with(binding.imgCountry).load(user.getNationalFlag()).apply(
                    RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.imgCountry);
            // A localized name looked up from the country code wins. The response's country name
            // is used only when that lookup returns an empty or null string.
            String countryCodeString = StringResourceLookup.getRegionString(user.getCountryCode());
            if(TextUtils.isEmpty(countryCodeString)) {
                binding.tvCountry.setText(user.getCountryName());
            }else {
                binding.tvCountry.setText(countryCodeString);
            }
            // The radio button is made non-clickable so it only mirrors getIsSelected, which also
            // picks its tint just below.
            binding.radioBtn.setClickable(false);
            if(user.getIsSelected()) {
                binding.radioBtn.setButtonTintList(ResourceUtils.getResources2().getColorStateList(R.color.dialog_radio_color));
            }else {
                binding.radioBtn.setButtonTintList(ResourceUtils.getResources2().getColorStateList(R.color.black_50p_color));
            }
            // The lock uses INVISIBLE rather than GONE, so the row keeps the lock's space whether
            // or not it shows.
            if(user.getOpen()){
                binding.imgLock.setVisibility(View.INVISIBLE);
            }else {
                binding.imgLock.setVisibility(View.VISIBLE);
            }
            binding.radioBtn.setChecked(user.getIsSelected());
        }
    }
}
