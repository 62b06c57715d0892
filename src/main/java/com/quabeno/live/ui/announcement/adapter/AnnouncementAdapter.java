/*
 * Binds announcement messages to rows built from AnnouncementItemBinding inside a
 * BaseQuickAdapter. onCreateDefViewHolder inflates each row into an AnnouncementViewHolder, and
 * convert sends each item through bindItem to bindData. bindData loads the banner with Glide or
 * hides the icon, sets the two text views, and formats the creation time.
 */
package com.quabeno.live.ui.announcement.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.AnnouncementItemBinding;
import com.quabeno.live.network.bean.NotificationMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AnnouncementAdapter extends BaseQuickAdapter {

    /**
     * Wraps the generated row binding; the base holder keeps the binding and the bound item.
     */
    class AnnouncementViewHolder extends BindingViewHolder {
        public AnnouncementViewHolder(AnnouncementItemBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(Object item) {
            bindData((NotificationMessage) item);
        }

        public void bindData(NotificationMessage notificationMessage) {
            // Stores the item in the base holder before the views are filled.
            super.setItem(notificationMessage);

            // Rows are recycled, so the icon's visibility is set in both branches; without the
            // GONE branch a row with no banner could keep an earlier item's icon.
            if (!TextUtils.isEmpty(notificationMessage.getBanner())) {
                ((AnnouncementItemBinding) binding).icon.setVisibility(View.VISIBLE);
                Glide.with(((AnnouncementItemBinding) binding).icon)
                        .load(notificationMessage.getBanner())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into(((AnnouncementItemBinding) binding).icon);
            } else {
                ((AnnouncementItemBinding) binding).icon.setVisibility(View.GONE);
            }

            ((AnnouncementItemBinding) binding).content.setText(notificationMessage.getTitle());
            ((AnnouncementItemBinding) binding).title.setText(notificationMessage.getContent());

            // Locale.ENGLISH keeps the three-letter month names in English whatever the device
            // language; HH gives 24-hour time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm MMM dd,yyyy", Locale.ENGLISH);
            String dateString = simpleDateFormat.format(notificationMessage.getCtime());

            ((AnnouncementItemBinding) binding).time.setText(dateString);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts hold because onCreateDefViewHolder builds every holder as an
        // AnnouncementViewHolder and the activity only adds NotificationMessage items.
        bindItem((AnnouncementViewHolder) helper, (NotificationMessage) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    protected AnnouncementViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AnnouncementItemBinding announcementItemBinding = AnnouncementItemBinding.inflate(inflater, parent, false);
        return new AnnouncementViewHolder(announcementItemBinding);
    }

    public AnnouncementAdapter() {
        // Starts with no data; the activity supplies items through setNewData and addData.
        super(null);
    }

    protected void bindItem(AnnouncementViewHolder helper, NotificationMessage item) {
        helper.bindData(item);
    }

}
