/*
 * Binds the gift-record list of RankUser rows: avatar, medal or rank number, one adapter-wide gift
 * image, formatted gift count, user name, and an action button whose visibility and label come
 * from configure. The holder registers the button as a child click target, so its taps go to the
 * adapter's item-child click listener, not the row's item click listener. Each bind reads
 * avatarUrl, actionType and actionEnabled from the adapter, so configure must run before rows bind
 * for its values to show.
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
import com.quabeno.live.databinding.GiftRecordsUserItemBinding;
import com.quabeno.live.network.bean.RankUser;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Locale;

public class GiftRecordAdapter extends BaseQuickAdapter<RankUser, GiftRecordAdapter.GiftRecordHolder> {

    public GiftRecordAdapter() {
        // No initial data; row views come from onCreateDefViewHolder and items are set later.
        super(null);
    }

    @Override
    protected GiftRecordHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        GiftRecordsUserItemBinding binding =
            GiftRecordsUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GiftRecordHolder(binding);
    }

    @Override
    protected void convert(GiftRecordHolder holder, RankUser item) {
        holder.bindItem(item);
    }



    private String avatarUrl;

    private int actionType; // 操作按钮类型：1.发送礼物；0.回赠礼物
    private int actionEnabled; // 0、不可以回赠，1、可以回赠

    /**
     * Stores the settings only; rows already bound keep their old image and button until they are
     * bound again.
     */
    public void configure(String avatarUrl, int actionType, int actionEnabled) {
        this.avatarUrl = avatarUrl;
        this.actionType = actionType;
        this.actionEnabled = actionEnabled;
    }

    /**
     * Inner so bindItem can read the settings stored by configure.
     */
    public class GiftRecordHolder extends BindingViewHolder {

        public GiftRecordHolder(GiftRecordsUserItemBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(Object item) {
            bindItem((RankUser) item);
        }

        public void bindItem(RankUser item) {
            super.setItem(item);
            GiftRecordsUserItemBinding binding = (GiftRecordsUserItemBinding) this.binding;
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
            Glide.with(binding.head).load(item.getHeadPic()).apply(options).into(binding.head);
            // Registers clickText by id with BaseQuickAdapter, so its taps reach the adapter's
            // item-child click listener.
            addOnClickListener(binding.clickText.getId());
            // The rank text is filled before the switch, so top-three rows carry it too, only
            // hidden behind the medal.
            binding.numText.setText(String.valueOf(item.getRank()));
            // Positions 0 to 2 swap the number for the no_1 to no_3 medal. From position 3 on, the
            // numText filled above shows, so rank 5 appears as "5". Each branch sets both
            // visibilities, so recycled holders stay consistent.
            switch (getAdapterPosition()){
                case 0:
                    binding.numText.setVisibility(View.GONE);
                    binding.numIcon.setBackgroundResource(R.drawable.gift_recores_no_1);
                    binding.numIcon.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.numText.setVisibility(View.GONE);
                    binding.numIcon.setBackgroundResource(R.drawable.gift_recores_no_2);
                    binding.numIcon.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.numText.setVisibility(View.GONE);
                    binding.numIcon.setBackgroundResource(R.drawable.gift_recores_no_3);
                    binding.numIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.numIcon.setVisibility(View.GONE);
                    binding.numText.setVisibility(View.VISIBLE);
                    break;
            }
            RequestOptions giftOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(binding.giftIcon)
                .load(avatarUrl)
                .apply(giftOptions)
                .into(binding.giftIcon);
            binding.contentText.setText(String.format(Locale.ENGLISH,
                context.getString(R.string.gift_coin_cont_s), String.valueOf(item.getGiftNum())));
            binding.nameText.setText(item.getUserName());
            // Any value other than 1 hides the button. The branch sets it VISIBLE, so a hidden
            // holder shows it again when rebound after actionEnabled becomes 1.
            if (actionEnabled == 1) {
                binding.clickText.setVisibility(View.VISIBLE);
                // actionType 1 shows send_her_a_gift; 0 or any other value shows return_gift.
                if (actionType == 1) {
                    binding.clickText.setText(context.getString(R.string.send_her_a_gift));
                }else {
                    binding.clickText.setText(context.getString(R.string.return_gift));
                }
            }else {
                binding.clickText.setVisibility(View.GONE);
            }
        }
    }

}
