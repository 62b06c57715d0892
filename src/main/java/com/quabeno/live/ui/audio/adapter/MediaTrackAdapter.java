/*
 * Lists music tracks, one MusicSelectBinding row per MusicInfo, each with a name, a formatted
 * duration and a delete icon whose clicks go to the adapter's child-click listener. convert and
 * onCreateDefViewHolder pass through overridable hooks into the holder's bindItem, which setItem
 * also reaches. The running track is highlighted with a color and a playing icon at the start of
 * its name.
 */
package com.quabeno.live.ui.audio.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.MusicSelectBinding;
import com.quabeno.live.ui.anchor.media.MusicInfo;
import com.quabeno.live.ui.anchor.media.MusicScanner;
import com.quabeno.live.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MediaTrackAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem((MediaTrackHolder) baseViewHolder, (MusicInfo) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public MediaTrackAdapter() {
        // Starts with no data; tracks are supplied later through the base adapter.
        super(null);
    }

    protected MediaTrackHolder createItemHolder(ViewGroup parent, int viewType) {
        MusicSelectBinding binding = MusicSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaTrackHolder(binding);
    }

    protected void bindItem(MediaTrackHolder holder, MusicInfo item) {
        holder.bindItem(item);
    }

    class MediaTrackHolder extends BindingViewHolder<Object, MusicSelectBinding> {

        @Override
        public void setItem(Object item) {
            bindItem((MusicInfo) item);
        }

        public MediaTrackHolder(MusicSelectBinding binding) {
            super(binding);
        }

        public void bindItem(MusicInfo item) {
            super.setItem(item);
            String defaultTitle = ResourceUtils.getString3(R.string.tv_unknown);
            // A null or empty name shows the unknown title.
            String songName = TextUtils.isEmpty(item.getName()) ? defaultTitle : item.getName();
            binding.nameText.setText(songName);
            binding.timeText.setText(MusicScanner.getInstance().formatDuration(item.getDuration()));

            // Both branches set the color and the drawables, so a reused row that once showed a
            // running track goes back to white text with no icon.
            if (item.isRunning()) {
                binding.nameText.setTextColor(Color.parseColor("#8C64FF"));
                ResourceUtils.setDrawableStart(binding.nameText, R.drawable.icon_playing);
            } else {
                binding.nameText.setTextColor(Color.parseColor("#ffffffff"));
                binding.nameText.setCompoundDrawables(null, null, null, null);
            }

            // Registered on each bind so the adapter's child-click listener receives taps on the
            // delete icon.
            addOnClickListener(binding.deleteIcon.getId());
        }
    }
}
