/*
 * Binds photo URLs to thumbnail cells, loading each image with Glide and setting its opacity to
 * full for the selected index and half for every other one. setSelectedPosition only stores the
 * index and does not notify the adapter, so callers must redraw the cells for a new selection to
 * show.
 */
package com.quabeno.live.ui.details;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeno.live.R;

/**
 * The strip of photo thumbnails under the profile's photo pager; the selected photo is shown
 * opaque and the others dimmed.
 */
public class ThumbnailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition;

    public ThumbnailAdapter() {
        super(R.layout.item_details_thumbnail);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView image = helper.getView(R.id.thumb_image);
        Glide.with(image).load(url).into(image);
        // Header views shift adapter positions, so the header count is subtracted to get the
        // photo's data index; with one header, the cell at adapter position 3 is photo 2 and is
        // opaque only when selectedPosition is 2.
        image.setAlpha(helper.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition ? 1f : 0.5f);
    }
}
