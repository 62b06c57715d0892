/*
 * Shows wallet bill rows with BaseQuickAdapter. Each row has an avatar, "nickname,age", a
 * formatted time, an amount signed and coloured by direction, and an icon plus localized label
 * chosen by bill type. onCreateDefViewHolder creates the holders from CoinListItemBaseBinding, and
 * convert fills them through the holder's bind. Tapping a row logs a "view_profile" event and
 * opens the details screen for the bill's user. In album mode the avatar is also passed along as a
 * one-image album.
 */
package com.quabeno.live.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.CoinListItemBaseBinding;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.me.bean.WalletBill;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.InputValidator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Uses the raw BaseQuickAdapter type, so items arrive as Object and are cast to WalletBill in
 * convert.
 */
public class WalletRecordAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The holder cast holds because holders are created by createItemViewHolder, which returns
        // WalletRecordViewHolder.
        bindViewHolder((WalletRecordViewHolder) helper, (WalletBill) item);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public WalletRecordAdapter() {
        // Starts with null data; bills are supplied later through the library's data methods.
        super(null);
    }

    public WalletRecordViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new WalletRecordViewHolder(CoinListItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindViewHolder(WalletRecordViewHolder holder, WalletBill item) {
        holder.bind(item);
    }

    class WalletRecordViewHolder extends BindingViewHolder {

        public WalletRecordViewHolder(CoinListItemBaseBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(Object item) {
            bind((WalletBill) item);
        }

        public void bind(WalletBill bill) {
            super.setItem(bill);
            // The pla_hp placeholder shows until the avatar loads, and Glide decides what to keep
            // in its disk cache.
            Glide.with(((CoinListItemBaseBinding) binding).headImage)
                    .load(bill.getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp))
                    .into(((CoinListItemBaseBinding) binding).headImage);
            ((CoinListItemBaseBinding) binding).nameText.setText(String.format("%s,%d", bill.getNickname(), bill.getAge()));
            // The label is looked up with the type as a string, e.g. type 3 looks up "3"; every
            // type branch below shows this same label and only the icon differs.
            String str = StringResourceLookup.getCoinString(String.valueOf(bill.getType()));
            ((CoinListItemBaseBinding) binding).timeText.setText(InputValidator.formatDate("HH:mm dd/MM/yyyy", bill.getTime()));
            // Only direction 1 counts as income: amount 50 shows "+ 50" in ip_camera_pre colour,
            // while any other direction, 0 included, shows "- 50" in color_common_coin.
            if (bill.getDirection() == 1) { //收入
                ((CoinListItemBaseBinding) binding).coinItemText.setText("+ " + bill.getAmount());
                ((CoinListItemBaseBinding) binding).coinItemText.setTextColor(context.getResources().getColor(R.color.ip_camera_pre));
            } else { //支出
                ((CoinListItemBaseBinding) binding).coinItemText.setText("- " + bill.getAmount());
                ((CoinListItemBaseBinding) binding).coinItemText.setTextColor(context.getResources().getColor(R.color.color_common_coin));
            }
            // Types 1 to 6, 8, 10 and 11 each have their own icon; 7, 9 and every other value get
            // the expired icon.
            if (bill.getType() == 1) {
                ((CoinListItemBaseBinding) binding).coinTypeIcon.setBackgroundResource(R.drawable.icon_wallet_voice);
                ((CoinListItemBaseBinding) binding).typeText.setText(str);
            }
            else if (bill.getType() == 2) {
                ((CoinListItemBaseBinding) binding).coinTypeIcon.setBackgroundResource(R.drawable.icon_wallet_video);
                ((CoinListItemBaseBinding) binding).typeText.setText(str);
            }
            else if (bill.getType() == 3) {
                ((CoinListItemBaseBinding) binding).coinTypeIcon.setBackgroundResource(R.drawable.icon_wallet_gift);
                ((CoinListItemBaseBinding) binding).typeText.setText(str);
            }
            else if (bill.getType() == 4) {
                ((CoinListItemBaseBinding) binding).coinTypeIcon.setBackgroundResource(R.drawable.icon_wallet_reward);
                ((CoinListItemBaseBinding) binding).typeText.setText(str);
            }
            else if (bill.getType() == 5) {
                ((CoinListItemBaseBinding) binding).coinTypeIcon.setBackgroundResource(R.drawable.icon_wallet_fine);
                ((CoinListItemBaseBinding) binding).typeText.setText(str);
            }
            else if (bill.getType() == 6) {
                ((CoinListItemBaseBinding) binding).coinTypeIcon.setBackgroundResource(R.drawable.icon_wallet_check);
                ((CoinListItemBaseBinding) binding).typeText.setText(str);
            }
            else if (bill.getType() == 8) {
                ((CoinListItemBaseBinding) binding).coinTypeIcon.setBackgroundResource(R.drawable.icon_wallet_private_photo);
                ((CoinListItemBaseBinding) binding).typeText.setText(str);
            } else if (bill.getType() == 10) {
                //语音房
                ((CoinListItemBaseBinding) binding).coinTypeIcon.setBackgroundResource(R.drawable.icon_coin_audio_room);
                ((CoinListItemBaseBinding) binding).typeText.setText(str);
            } else if (bill.getType() == 11) {
                ((CoinListItemBaseBinding) binding).coinTypeIcon.setBackgroundResource(R.drawable.coin_11);
                ((CoinListItemBaseBinding) binding).typeText.setText(str);
            }
            else { //其它
                ((CoinListItemBaseBinding) binding).coinTypeIcon.setBackgroundResource(R.drawable.icon_wallet_expired);
                ((CoinListItemBaseBinding) binding).typeText.setText(str);
            }
            // The listener is set again on every bind, so a recycled holder opens the bill it is
            // currently showing.
            itemView.setOnClickListener(view -> openDetails(bill, view));
        }

        private void openDetails(WalletBill bill, View view) {
            // The analytics event is logged before the details screen is started, whichever branch
            // runs.
            FirebaseTracker.getInstance().logEvent("view_profile");
            // Both branches start the screen from the application instance with the bill's user id
            // and the same -1 and 1006 arguments; album mode adds the avatar as a single-element
            // array.
            if (DisplayUtils.isAlbumMode()) {
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getInstance(),
                        bill.getUserId(), -1, new String[]{bill.getAvatar()}, 1006);
            } else {
                DetailsActivity.startDetails(SocialApplication.getInstance(), bill.getUserId(), -1,
                        1006);
            }
        }
    }
}
