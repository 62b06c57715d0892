/*
 * Binds a ranked list of RankUser rows, each showing the user's avatar, a medal or rank number,
 * one adapter-wide image set through setUserAvatar, a formatted gift count and the user name.
 * BaseQuickAdapter gets a binding-backed holder from onCreateDefViewHolder and routes each bind
 * through convert to the holder's bindItem. bindItem reads the adapter's userAvatar field at bind
 * time.
 */
package com.quabeno.live.ui.giftfeed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.GiftRecordsListItemBinding;
import com.quabeno.live.network.bean.RankUser;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Locale;

public class GiftRankAdapter extends BaseQuickAdapter<RankUser, GiftRankAdapter.GiftRankHolder> {

    public GiftRankAdapter() {
        // Passes no initial data and no layout id, so row views come from onCreateDefViewHolder
        // and items are supplied later.
        super(null);
    }

    @Override
    protected GiftRankHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row view itself.
        GiftRecordsListItemBinding binding =
            GiftRecordsListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GiftRankHolder(binding);
    }

    @Override
    protected void convert(GiftRankHolder holder, RankUser item) {
        holder.bindItem(item);
    }

    /**
     * Affects only rows bound after the call; nothing here rebinds rows already on screen.
     */
    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    private String userAvatar;


    /**
     * Inner rather than static so bindItem can read userAvatar from the owning adapter.
     */
    public class GiftRankHolder extends BindingViewHolder {

        public GiftRankHolder(GiftRecordsListItemBinding binding) {
            super(binding);
        }

        /**
         * Both the adapter's convert and a direct setItem call end in bindItem, so the binding
         * logic lives in one place.
         */
        @Override
        public void setItem(Object item) {
            bindItem((RankUser) item);
        }

        public void bindItem(RankUser item) {
            super.setItem(item);
            GiftRecordsListItemBinding binding = (GiftRecordsListItemBinding) this.binding;
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
            Glide.with(binding.head).load(item.getHeadPic()).apply(options).into(binding.head);
            // Medals follow the adapter position, not item.getRank(). Positions 0 to 2 get the
            // no_1 to no_3 drawables with the number hidden. From position 3 on, a user whose
            // getRank() is 7 shows "7" in tvNum. Each branch sets both views' visibility, so a
            // recycled holder never keeps the previous row's state.
            switch (getAdapterPosition()) {
                case 0:
                    binding.tvNum.setVisibility(View.GONE);
                    binding.imgNum.setBackgroundResource(R.drawable.gift_recores_no_1);
                    binding.imgNum.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.tvNum.setVisibility(View.GONE);
                    binding.imgNum.setBackgroundResource(R.drawable.gift_recores_no_2);
                    binding.imgNum.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.tvNum.setVisibility(View.GONE);
                    binding.imgNum.setBackgroundResource(R.drawable.gift_recores_no_3);
                    binding.imgNum.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.tvNum.setText(String.valueOf(item.getRank()));
                    binding.imgNum.setVisibility(View.GONE);
                    binding.tvNum.setVisibility(View.VISIBLE);
                    break;
            }
            RequestOptions giftOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // Loads the same userAvatar URL into every row's gift icon, not a per-item image.
            Glide.with(binding.imgGiftIcon).load(userAvatar).apply(giftOptions).into(binding.imgGiftIcon);
            binding.tvCont.setText(String.format(Locale.ENGLISH, context.getString(R.string.gift_coin_cont_s),
                String.valueOf(item.getGiftNum())));
            binding.tvName.setText(item.getUserName());
        }
    }

}
