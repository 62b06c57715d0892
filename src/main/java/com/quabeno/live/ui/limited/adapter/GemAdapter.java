/*
 * Binds payment options to rows of a selection list, each showing an icon, a title and a selected
 * marker. Rows are inflated from LimitedSelectBinding and filled by GemViewHolder.bind, which the
 * adapter reaches through convert.
 */
package com.quabeno.live.ui.limited.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.LimitedSelectBinding;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.quabeno.live.widget.tab.CustomTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GemAdapter extends BaseQuickAdapter<PaymentConfigResponse.PaymentConfig, GemAdapter.GemViewHolder> {
    public GemAdapter() {
        // Starts with no data; the owner supplies the list later, as LimitedGemsDialog does with
        // setNewData.
        super(null);
    }

    // creates the holder for one row
    @Override
    protected GemViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        return new GemViewHolder(LimitedSelectBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    // binds one item to its row
    @Override
    protected void convert(GemViewHolder holder, PaymentConfigResponse.PaymentConfig item) {
        holder.bind(item);
    }

    class GemViewHolder extends BindingViewHolder<PaymentConfigResponse.PaymentConfig, LimitedSelectBinding> {

        public GemViewHolder(LimitedSelectBinding binding) {
            super(binding);
        }

        @Override
        public void bind(PaymentConfigResponse.PaymentConfig item) {
            super.bind(item);
            // A positive id means a bundled drawable matches the icon name; otherwise the icon is
            // loaded from its URL with Glide.
            int resId = CustomTabLayout.getIconRes(item.getIconName());
            if (resId >0 ) {
                binding.icon.setImageResource(resId);
            } else {
                Glide.with(binding.icon)
                        .load(item.getIconUrl())
                        .into(binding.icon);
            }
            binding.titleText.setText(item.getTitle());
            if (item.isSelected()) {
                binding.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so the row layout stays the
                // same whether or not it is selected.
                binding.selectedIcon.setVisibility(View.INVISIBLE);
            }

        }
    }
}
