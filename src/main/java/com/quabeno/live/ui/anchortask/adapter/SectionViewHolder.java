/*
 * Binds a header row: its title text and a background colour parsed from the row's colour string.
 */
package com.quabeno.live.ui.anchortask.adapter;

import android.graphics.Color;

import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.AnchorTaskTitleBinding;
import com.quabeno.live.network.bean.AnchorTask;

public class SectionViewHolder extends BindingViewHolder {

    @Override
    public void setItem(Object data) {
        // Sends the generic setItem through bindSection, which still calls the base setItem first.
        bindSection((AnchorTask) data);
    }

    public SectionViewHolder(AnchorTaskTitleBinding binding) {
        super(binding);
    }

    public void bindSection(AnchorTask data) {
        super.setItem(data);

        ((AnchorTaskTitleBinding)binding).tvContent.setText(data.getAdapterTitle());
        ((AnchorTaskTitleBinding)binding).vBg.setBackgroundColor(Color.parseColor(data.getBgColor()));
    }

}
