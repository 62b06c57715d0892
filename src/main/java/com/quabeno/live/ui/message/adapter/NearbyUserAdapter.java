/*
 * Lists FollowResponse users with avatar, a name-and-age line and an online marker. Tapping the
 * chat icon opens an IM chat; tapping elsewhere on the row opens the user's details. The adapter
 * inflates FollowItemBinding and hands each item to the holder's bind, which fills every view and
 * sets both click listeners.
 */
package com.quabeno.live.ui.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.FollowItemBinding;
import com.quabeno.live.network.bean.FollowResponse;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class NearbyUserAdapter extends BaseQuickAdapter<FollowResponse, NearbyUserAdapter.NearbyUserHolder> {

    public NearbyUserAdapter() {
        super(null);
    }

    // creates the holder for an item view
    @Override
    public NearbyUserHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new NearbyUserHolder(FollowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    // binds an item to its holder
    @Override
    protected void convert(NearbyUserAdapter.NearbyUserHolder holder, FollowResponse item) {
        holder.bind(item);
    }

    public class NearbyUserHolder extends BindingViewHolder<FollowResponse, FollowItemBinding>{

        public NearbyUserHolder(FollowItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(FollowResponse item) {
            super.bind(item);
            Glide.with(binding.headImage)
                    .load(item.getHeadPic())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.pla_hp))
                    .into(binding.headImage);
            // The separator comes from the common_separate string resource, so the line is the
            // name, that string and the age joined with nothing else between them.
            String text = item.getUserName()+ ResourceUtils.getResources2().getString(R.string.common_separate) + item.getAge();
            binding.contentText.setText(text);
            // Online state is shown through the status view's selected flag, whereas
            // OnlineUserAdapter swaps drawables.
            binding.statusImage.setSelected(item.getIsOnLine());
            // Both listeners are set again on every bind, so a recycled row acts on the item it
            // now shows.
            binding.chatImage.setOnClickListener(v->openChat(item, v));
            itemView.setOnClickListener(v->openDetails(item, v));
        }

        private static void openChat(FollowResponse item, View view){
            // The IM user comes from ImUserConverter.toImUser(FollowResponse), which writes level
            // 0 and the current session token; the user id is also passed on its own.
            IMChatActivity.start(SocialApplication.getContext(), item.getUserId(), ImUserConverter.toImUser(item));
        }

        private static void openDetails(FollowResponse item, View view){
            // Uses the same branching as the recommended list: when isFastClick() is true the
            // album variant starts with the head picture, otherwise the plain details screen
            // opens; both pass -1 and 1006.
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
