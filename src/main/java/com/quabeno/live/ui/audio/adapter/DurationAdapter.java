/*
 * Shows purchasable durations as a list, where each row gets a diamond price, a time label built
 * from the valid time and its unit, a hot badge and a selected state. The base adapter's convert
 * and onCreateDefViewHolder only forward to createHolder and bindItem, which a subclass can
 * override. Binding always ends in DurationViewHolder.render.
 */
package com.quabeno.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemRoomPriceBinding;
import com.quabeno.live.network.bean.PriceResponse;
import com.quabeno.live.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DurationAdapter extends BaseQuickAdapter<PriceResponse.PriceInfo, DurationAdapter.DurationViewHolder> {

    public DurationAdapter() {
        // Starts with no data; rows are supplied later through the base adapter.
        super(null);
    }

    @Override
    protected DurationViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull DurationViewHolder holder, PriceResponse.PriceInfo item) {
        bindItem(holder, item);
    }


    protected DurationViewHolder createHolder(ViewGroup parent, int viewType) {
        return new DurationViewHolder(ItemRoomPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindItem(DurationViewHolder viewHolder, PriceResponse.PriceInfo item) {
        viewHolder.render(item);
    }

    class DurationViewHolder extends BindingViewHolder {

        @Override
        public void setItem(@NonNull Object item) {
            render((PriceResponse.PriceInfo) item);
        }

        public DurationViewHolder(@NonNull ItemRoomPriceBinding binding) {
            super(binding);
        }

        public void render(PriceResponse.PriceInfo item) {
            // Stores the item on the base holder before the views are filled.
            super.setItem(item);
            ItemRoomPriceBinding binding = (ItemRoomPriceBinding) this.binding;
            // The selected flag goes to all three views so their state-based backgrounds and text
            // colors change together.
            binding.tvBalance.setSelected(item.isSelected());
            binding.bgView.setSelected(item.isSelected());
            binding.tvTime.setSelected(item.isSelected());
            binding.tvBalance.setText(String.valueOf(item.getDiamond()));

            String unitTxt = "";
            // Unit 1 means hours and unit 2 means days, and the plural string is used when the
            // valid time exceeds 1, so validTime 3 with unit 2 reads "3 " plus the days string.
            // Any other unit leaves the label as the number followed by a space.
            if (item.getUnit() == 1) {
                unitTxt = item.getValidTime() > 1 ? ResourceUtils.getString3(R.string.tv_hours) : ResourceUtils.getString3(R.string.hour);
            } else if (item.getUnit() == 2) {
                unitTxt = item.getValidTime() > 1 ? ResourceUtils.getString3(R.string.tv_days) : ResourceUtils.getString3(R.string.tv_day);
            }
            String duration = item.getValidTime() + " " + unitTxt;
            binding.tvTime.setText(duration);

            if (item.getIsHot() == 1) {
                binding.imgHot.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or
                // not they are hot.
                binding.imgHot.setVisibility(View.INVISIBLE);
            }
        }

    }
}
