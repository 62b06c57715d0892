/*
 * Shows host cards with BaseQuickAdapter. Each created holder is kept in a list, and convert hands
 * the UserProfile2 to that holder. The holder loads the picture and flag with Glide, fills in the
 * name and country, and sets the action icon from showFunc. stopAnimation walks every holder ever
 * created, including ones off screen, to stop its video and hide its progress bar.
 */
package com.quabeno.live.ui.anchor.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.AnchorDialogBinding;
import com.quabeno.live.network.bean.UserProfile2;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended hosts' cards: picture, name and country, and an action button (say hi, chat or
 * call, by the card's showFunc; 0 hides it) reported as a child click.
 */
public class AnchorDialogAdapter extends BaseQuickAdapter<UserProfile2, AnchorDialogAdapter.CardHolder> {

    /**
     * Grows by one for each created view holder and is never cleared, so it covers every card view
     * the RecyclerView has made.
     */
    private final List<CardHolder> holders = new ArrayList<>();

    public AnchorDialogAdapter() {
        // Starts with no data; rows are supplied later through the base adapter.
        super(null);
    }

    @Override
    protected CardHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        CardHolder holder = new CardHolder(AnchorDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        holders.add(holder);
        return holder;
    }

    @Override
    protected void convert(CardHolder holder, UserProfile2 item) {
        holder.setItem(item);
    }

    /** Stops what the cards play, when the dialog closes. */
    public void stopAnimation() {
        for (CardHolder holder : holders) {
            holder.binding.videoView.stopPlayback();
            holder.binding.progressBar.setVisibility(View.GONE);
        }
    }

    class CardHolder extends BindingViewHolder<UserProfile2, AnchorDialogBinding> {

        CardHolder(AnchorDialogBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(@Nullable UserProfile2 item) {
            super.setItem(item);
            // AUTOMATIC lets Glide choose what to cache; pla_hp shows until the picture arrives.
            Glide.with(binding.imgBg).load(item.getHeadPic())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp))
                    .into(binding.imgBg);
            Glide.with(binding.imgLocation).load(item.getNationalFlag()).into(binding.imgLocation);
            binding.tvName.setText(item.getUserName());
            binding.tvNation.setText(item.getCountry());
            binding.progressBar.setVisibility(View.GONE);
            // Values 1 and 2 show the two hi icons and 3 shows the video-call icon; 0 hides the
            // button on the next step.
            switch (item.getShowFunc()) {
                case 1:
                    binding.imgClick.setImageResource(R.drawable.icon_new_hi);
                    break;
                case 2:
                    binding.imgClick.setImageResource(R.drawable.icon_room_hi);
                    break;
                case 3:
                    binding.imgClick.setImageResource(R.drawable.im_msg_video_call_sent);
                    break;
                default:
                    break;
            }
            binding.imgClick.setVisibility(item.getShowFunc() == 0 ? View.GONE : View.VISIBLE);
            // Registers img_click with the base adapter, so its child-click listener receives taps
            // on the button.
            addOnClickListener(R.id.img_click);
        }
    }
}
