/*
 * Shows recommended anchors from AnchorResponse beans as recycled rows of avatar, name and country
 * flag. A tap on a row logs an analytics event and then opens that user's details screen. The
 * adapter only inflates the view-binding layout and forwards each item to its holder. The holder's
 * bind loads both images with Glide, sets the name and installs the click listener.
 */
package com.quabeno.live.ui.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ImRecommendItemBinding;
import com.quabeno.live.network.bean.AnchorResponse;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ActiveUserAdapter extends BaseQuickAdapter<AnchorResponse, ActiveUserAdapter.ActiveUserHolder> {

    public ActiveUserAdapter() {
        // No layout id is passed; rows come from the binding inflated in onCreateDefViewHolder.
        super(null);
    }

    // creates the holder for an item view
    @Override
    public ActiveUserHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        ImRecommendItemBinding binding = ImRecommendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ActiveUserHolder(binding);
    }

    // binds an item to its holder
    @Override
    protected void convert(ActiveUserHolder holder, AnchorResponse item) {
        holder.bind(item);
    }

    public class ActiveUserHolder extends BindingViewHolder<AnchorResponse, ImRecommendItemBinding>{
        public ActiveUserHolder(ImRecommendItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(AnchorResponse item) {
            super.bind(item);
            // Glide.with(view) ties the load to the lifecycle that hosts the view. into() on a
            // recycled ImageView replaces that view's earlier request, so a pending avatar load
            // from the row's previous item is dropped.
            Glide.with(binding.imgIcon)
                    .load(item.getHeadPic())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.pla_hp))
                    .into(binding.imgIcon);
            binding.tvName.setText(item.getUserName());
            // The flag's corners are rounded with a radius from DisplayUtils.dpToPx(2), and unlike
            // the avatar it has no placeholder.
            Glide.with(binding.imgCountry)
                    .load(item.getNationalFlag())
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(2)))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.imgCountry);
            // Setting the listener on every bind replaces the one left from the row's previous
            // item, so the tap acts on the current item.
            itemView.setOnClickListener(v -> reportAndOpenDetails(item, v));
        }

        private void reportAndOpenDetails(AnchorResponse item, View v) {
            HashMap<String, String> map = new HashMap<>();
            // The position is read at click time rather than bind time, so it reflects moves since
            // binding; it can be -1 if the row is no longer in the adapter.
            map.put("position", String.valueOf(getAdapterPosition()));
            MobclickAgent.onEvent(SocialApplication.getContext(), "active_user_item", map);
            // When DisplayUtils.isFastClick() returns true, the album variant is started with a
            // one-element array holding the head picture. Both branches pass the same user id, -1
            // and 1006.
            if(DisplayUtils.isFastClick()){
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getContext(), item.getUserId(), -1,
                        new String[]{item.getHeadPic()}, 1006);
            }else{
                DetailsActivity.startDetails(SocialApplication.getContext(), item.getUserId(), -1,
                        1006);
            }
        }
    }
}
