/*
 * Fills the audio room list, one AudioAdapterLayoutBinding row per Room, and overlays a playing
 * animation that follows one adapter-wide flag. Full binds come through convert and bindItem into
 * the holder's setItem. Partial refreshes come through the payload onBindViewHolder, which runs
 * the base binding and then hands the item and payloads to the holder's updateItem. Each holder
 * keeps a link to its adapter, set when the base adapter attaches to it, so it can read the shared
 * flag on every bind.
 */
package com.quabeno.live.ui.audio.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.AudioAdapterLayoutBinding;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.network.bean.RoomListResponse.Room;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.SvgaLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AudioListAdapter extends BaseQuickAdapter {
    /**
     * Shared by all rows and read by each holder whenever it binds.
     */
    private boolean playing;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (Room) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Overrides RecyclerView's payload entry point so that payload refreshes also reach the
        // holder's updateItem.
        bindWithPayloads((BaseViewHolder) holder, position, payloads);
    }

    public AudioListAdapter() {
        super(null);
    }

    protected AudioItemHolder createItemHolder(ViewGroup parent, int viewType) {
        AudioAdapterLayoutBinding binding = AudioAdapterLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AudioItemHolder(binding);
    }

    public void bindWithPayloads(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base binding runs first, so updateItem works on a row already filled for this
        // position.
        super.onBindViewHolder(holder, position, payloads);
        // Holder positions count header rows, so the header count is subtracted before reading
        // data; with one header, position 3 reads item 2.
        if (holder instanceof BindingViewHolder) {
            ((BindingViewHolder) holder).updateItem(getItem(position - getHeaderLayoutCount()), payloads);
        }
    }

    protected void bindItem(BaseViewHolder baseViewHolder, Room item) {
        // Holders of any other type are left unbound.
        if (baseViewHolder instanceof BindingViewHolder) {
            ((BindingViewHolder) baseViewHolder).setItem(item);
        }
    }

    /**
     * Only stores the flag; rows change once they are rebound, for example by a payload update
     * that runs updatePlayingAnimation.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    static class AudioItemHolder extends BindingViewHolder<Object, AudioAdapterLayoutBinding> {
        /**
         * Owning adapter, set in setAdapter and null until then.
         */
        private AudioListAdapter adapter;

        @Override
        public void updateItem(Object item, List payloads) {
            updateItem((Room) item, payloads);
        }

        @Override
        public void setItem(Object item) {
            bindItem((Room) item);
        }

        AudioItemHolder(AudioAdapterLayoutBinding binding) {
            super(binding);
        }

        public void bindItem(Room item) {
            super.setItem(item);
            binding.tvName.setText(item.getName());
            binding.tvAge.setText(String.format("%d", item.getTotal()));
            String nation0 = StringResourceLookup.getTopicString(String.valueOf(item.getTopicType()));
            // Topic type 1 shows a game icon instead of topic text; game types 1000, 1002, 1003
            // and 1004 get icons, and any other type hides the icon too, so neither view shows.
            if (item.getTopicType() == 1) {
                binding.imgIcon.setVisibility(View.VISIBLE);
                binding.tvNation.setVisibility(View.GONE);
                if (item.getGameType() == 1000) {
                    binding.imgIcon.setImageResource(R.drawable.icon_game_dice);
                } else if (item.getGameType() == 1002) {
                    binding.imgIcon.setImageResource(R.drawable.icon_game_guessing);
                } else if (item.getGameType() == 1003) {
                    binding.imgIcon.setImageResource(R.drawable.icon_game_slot);
                } else if (item.getGameType() == 1004) {
                    binding.imgIcon.setImageResource(R.drawable.icon_game_plane);
                } else {
                    binding.imgIcon.setVisibility(View.GONE);
                }
            } else {
                binding.imgIcon.setVisibility(View.GONE);
                binding.tvNation.setVisibility(View.VISIBLE);
                // When the lookup has no string for this topic type, the room's own topic name is
                // shown instead.
                if (TextUtils.isEmpty(nation0)) {
                    binding.tvNation.setText(item.getTopicName());
                } else {
                    binding.tvNation.setText(nation0);
                }
            }

            // imgLocation is shown only for liked rooms.
            if (item.isLiked()) {
                binding.imgLocation.setVisibility(View.VISIBLE);
            } else {
                binding.imgLocation.setVisibility(View.GONE);
            }

            // The country badge gets 4 dp rounded corners, converted to pixels for the screen
            // density.
            Glide.with(binding.imgBadge)
                    .load(item.getCountryIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.imgBadge);

            // No placeholder, so a recycled row does not keep the previous user's avatar.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder((Drawable) null)
                    .skipMemoryCache(false);

            Glide.with(binding.civAvatar)
                    .load(item.getHeadPic())
                    .apply(requestOptions)
                    .into(binding.civAvatar);

            // The background is picked by the last digit of the user id.
            String userId = String.valueOf(item.getUserId());
            String userIdSplit = userId.substring(userId.length() - 1);

            // Ten entries indexed 0 to 9 that cycle through three backgrounds; a user id of 12345
            // ends in 5 and gets audio_item_bg_2.
            int[] items = {
                    R.drawable.audio_item_bg_0, R.drawable.audio_item_bg_1, R.drawable.audio_item_bg_2, R.drawable.audio_item_bg_0,
                    R.drawable.audio_item_bg_1, R.drawable.audio_item_bg_2, R.drawable.audio_item_bg_0, R.drawable.audio_item_bg_1,
                    R.drawable.audio_item_bg_2, R.drawable.audio_item_bg_0
            };
            binding.imgBorder.setImageResource(items[Integer.parseInt(userIdSplit)]);

            // Runs after the full bind, so a rebound row reflects the current playing flag.
            updatePlayingAnimation();
        }

        private void updatePlayingAnimation() {
            // The animation plays both when no adapter is linked yet and when the flag is set; it
            // is cleared only when a linked adapter is not playing.
            if (adapter == null || adapter.isPlaying()) {
                SvgaLoader.loadSvgaFromAssets("playing.svga", binding.svgaEffect);
            } else {
                // Clearing the drawable removes any animation left from an earlier bind of this
                // view.
                binding.svgaEffect.setImageDrawable(null);
            }
        }

        public void updateItem(Room item, List<Object> payloads) {
            // A payload update refreshes only the animation after the base update; names, icons
            // and images keep their last full bind.
            super.updateItem(item, payloads);
            updatePlayingAnimation();
        }

        // Keeps the owning adapter so its playing state can be read.
        @Override
        protected BaseViewHolder setAdapter(BaseQuickAdapter baseQuickAdapter) {
            if (baseQuickAdapter instanceof AudioListAdapter) {
                adapter = (AudioListAdapter) baseQuickAdapter;
            }
            return super.setAdapter(baseQuickAdapter);
        }
    }
}
