/*
 * Lists music tracks for the anchor to pick from, one MusicAddBinding row per MusicInfo. The
 * library calls onCreateDefViewHolder to build rows and convert to fill them, and both pass to
 * overridable hooks. The holder's own setItem leads to the same bindItem, so every bind path ends
 * in one routine. Each row shows a name, a formatted duration and a select toggle whose clicks
 * reach the adapter's child-click listener. Tracks already in the music list swap the toggle for
 * an "added" label.
 */
package com.quabeno.live.ui.audio.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.MusicAddBinding;
import com.quabeno.live.ui.anchor.media.MusicInfo;
import com.quabeno.live.ui.anchor.media.MusicScanner;
import com.quabeno.live.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AnchorMediaAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem((AnchorMediaHolder) baseViewHolder, (MusicInfo) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public AnchorMediaAdapter() {
        // Starts with no data list; items are supplied later through the base adapter.
        super(null);
    }

    protected AnchorMediaHolder createItemHolder(ViewGroup parent, int viewType) {
        MusicAddBinding binding = MusicAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AnchorMediaHolder(binding);
    }

    protected void bindItem(AnchorMediaHolder holder, MusicInfo item) {
        holder.bindItem(item);
    }

    class AnchorMediaHolder extends BindingViewHolder<Object, MusicAddBinding> {

        @Override
        public void setItem(Object item) {
            bindItem((MusicInfo) item);
        }

        public AnchorMediaHolder(MusicAddBinding binding) {
            super(binding);
        }

        public void bindItem(MusicInfo item) {
            super.setItem(item);
            // Marks the holder as not reusable, so RecyclerView builds a fresh row instead of
            // rebinding this one.
            setIsRecyclable(false);

            String defaultTitle = ResourceUtils.getString3(R.string.tv_unknown);
            // A null or empty name falls back to the unknown title.
            String songName = TextUtils.isEmpty(item.getName()) ? defaultTitle : item.getName();
            binding.nameText.setText(songName);
            binding.timeText.setText(MusicScanner.getInstance().formatDuration(item.getDuration()));
            binding.selectedIcon.setSelected(item.isSelected());
            // Registered on every bind so the adapter's child-click listener receives taps on the
            // toggle.
            addOnClickListener(binding.selectedIcon.getId());

            // INVISIBLE rather than GONE keeps the space of the hidden view, so names line up
            // whether or not a track was added.
            if (item.isInMusicList()) {
                binding.selectedIcon.setVisibility(View.INVISIBLE);
                binding.addedText.setVisibility(View.VISIBLE);
                binding.nameText.setTextColor(Color.parseColor("#555555"));
                binding.timeText.setTextColor(Color.parseColor("#555555"));
            } else {
                binding.selectedIcon.setVisibility(View.VISIBLE);
                binding.addedText.setVisibility(View.INVISIBLE);
            }
        }
    }
}
