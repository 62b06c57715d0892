/*
 * Lists FollowMeResponse.FollowMe entries in the same row layout the nearby list uses. Each row
 * shows an avatar, name and age text and an online or offline icon, with a chat button and a row
 * tap to details. The holder's bind fills the FollowItemBinding views and installs both listeners
 * each time a row is bound.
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
import com.quabeno.live.network.bean.FollowMeResponse;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class OnlineUserAdapter extends BaseQuickAdapter<FollowMeResponse.FollowMe, OnlineUserAdapter.OnlineUserHolder> {

    public OnlineUserAdapter() {
        super(null);
    }

    // creates the holder for an item view
    @Override
    public OnlineUserHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new OnlineUserHolder(FollowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    // binds an item to its holder
    @Override
    protected void convert(OnlineUserAdapter.OnlineUserHolder holder, FollowMeResponse.FollowMe item) {
        holder.bind(item);
    }

    public class OnlineUserHolder extends BindingViewHolder<FollowMeResponse.FollowMe, FollowItemBinding>{

        public OnlineUserHolder(FollowItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(FollowMeResponse.FollowMe item) {
            super.bind(item);
            // No placeholder is set here, unlike the nearby and recommended lists.
            Glide.with(binding.headImage)
                    .load(item.getHeadPic())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.headImage);
            // A literal comma joins name and age, so "Ana" aged 24 shows as "Ana,24".
            String text = item.getUserName() + "," + item.getAge();
            binding.contentText.setText(text);
            // Both branches set an image, so a recycled row never keeps the previous item's status
            // icon.
            if (item.getIsOnLine()) {
                binding.statusImage.setImageResource(R.drawable.bg_status_online);
            }else{
                binding.statusImage.setImageResource(R.drawable.unline_state_bg);
            }
            binding.chatImage.setOnClickListener(v->openChat(item, v));
            // The row listener is replaced on each bind, like the chat button's, so taps follow
            // the current item.
            itemView.setOnClickListener(v->openDetails(item, v));
        }

        private static void openChat(FollowMeResponse.FollowMe item, View view){
            // Uses the FollowMe overload of ImUserConverter, which fixes level at 0 and adds the
            // current session token.
            IMChatActivity.start(SocialApplication.getContext(), item.getUserId(), ImUserConverter.toImUser(item));
        }

        private static void openDetails(FollowMeResponse.FollowMe item, View view){
            // Makes the same album-or-plain choice as the other lists, but passes 1008 where they
            // pass 1006.
            if(DisplayUtils.isFastClick()){
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getContext(), item.getUserId(), -1,
                        new String[]{item.getHeadPic()}, 1008);
            }else{
                DetailsActivity.startDetails(SocialApplication.getContext(), item.getUserId(), -1,
                        1008);
            }
        }
    }
}
