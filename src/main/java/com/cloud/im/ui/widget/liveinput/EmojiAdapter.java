/*
 * Shows a grid of emoji images in a RecyclerView. setEmojis copies a list of emoji names into the
 * adapter's own list and redraws. onBindViewHolder turns each name into a bundled asset path,
 * loads it with Glide and sets a fixed item height. Taps go to the listener from
 * setEmojiClickListener, together with the adapter's category.
 */
package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import com.cloud.im.util.ScreenUtil;
import com.cloud.im.ui.AppResources;

public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int category;
    private List<String> emojis;
    private EmojiClickListener listener;
    /**
     * Fixed at construction from the screen width, e.g. a 1080 px wide screen gives 216 px per
     * item; onBindViewHolder writes it into each item's layout params.
     */
    private int itemHeight = ScreenUtil.getScreenWidth() / 5;

    public EmojiAdapter(Context context, int category) {
        this.context = context;
        this.category = category;
        this.emojis = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                AppResources.LayoutRes.im_live_input_emoji_item, parent, false);
        return new EmojiViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmojiViewHolder vh = (EmojiViewHolder) holder;
        String emoji = getEmoji(position);
        vh.itemView.getLayoutParams().height = itemHeight;
        Glide.with(vh.itemView.getContext())
                .load(String.format("file:///android_asset/emoji/image/%s.png", emoji))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).centerInside())
                .into(vh.emojiImage);
        // The listener is read at click time, not bind time, so setting it after binding still
        // takes effect; emoji and position are those captured when this holder was last bound.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(category, v, "ACTION_CLICK_ITEM", emoji, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return emojis == null ? 0 : emojis.size();
    }

    public String getEmoji(int position) {
        // Returns null for any position at or past the end instead of throwing.
        return emojis == null || position >= emojis.size() ? null : emojis.get(position);
    }

    public void setEmojis(List<String> emojis) {
        // Clearing first makes the call a replacement, not an append; null or empty input leaves
        // the list empty, and the caller's list is copied rather than kept.
        this.emojis.clear();
        if (emojis != null && emojis.size() > 0) {
            this.emojis.addAll(emojis);
        }
        notifyDataSetChanged();
    }

    public void setEmojiClickListener(EmojiClickListener listener) {
        this.listener = listener;
    }

    private static class EmojiViewHolder extends RecyclerView.ViewHolder {

        public ImageView emojiImage;

        public EmojiViewHolder(@NonNull View itemView) {
            super(itemView);
            emojiImage = itemView.findViewById(AppResources.IdRes.im_input_emoji_image);
        }
    }
}
