/*
 * Draws one sign-in day: a signed day gets the checked background, a tick and highlighted colours,
 * an unsigned day gets the ring style, and each day shows its id as the day number. The row height
 * is computed once per holder from the screen width. The reward area picks its icon and visibility
 * from the award amount and the currency type.
 */
package com.quabeno.live.ui.signin;

import android.view.View;
import android.view.ViewGroup;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.SignInItemBaseBinding;
import com.quabeno.live.ui.signin.bean.SignInRewardBean;
import com.quabeno.live.util.DisplayUtils;

public class SignInDayViewHolder extends BindingViewHolder<SignInRewardBean, SignInItemBaseBinding> {

    private int itemHeight;

    public SignInDayViewHolder(SignInItemBaseBinding binding) {
        super(binding);
        // Takes 66% of the screen width, subtracts 60dp and divides by six. Example: on a 1080px
        // screen at density 3, (712.8 - 180) / 6 gives 88px.
        itemHeight = (int) ((DisplayUtils.getScreenWidth() * 0.66 - DisplayUtils.dpToPx(60)) / 6);
    }

    @Override
    public void setItem(SignInRewardBean item) {
        // Goes through bindDay so that adapter binds and direct setItem calls draw the row the
        // same way.
        bindDay(item);
    }

    public void bindDay(SignInRewardBean bean) {
        super.setItem(bean);
        // Keeps the holder out of the recycle pool, so views changed for one day are not reused
        // for another.
        setIsRecyclable(false);

        if (bean.isSigned()) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_item_signin);
            binding.checkImage.setVisibility(View.VISIBLE);
            binding.daysNumText.setBackgroundResource(R.drawable.signin_text_day_check_bg);
            binding.daysNumText.setTextColor(context.getResources().getColor(R.color.colorWhite));
            binding.rewardNumText.setTextColor(context.getResources().getColor(R.color.signin_day_check));
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_item_signin_ring);
            binding.checkImage.setVisibility(View.GONE);
            binding.daysNumText.setBackgroundResource(R.drawable.signin_text_day_bg);
            binding.daysNumText.setTextColor(context.getResources().getColor(R.color.signin_status));
            binding.rewardNumText.setTextColor(context.getResources().getColor(R.color.signin_day_uncheck));
        }

        binding.daysNumText.setText(String.valueOf(bean.getId()));

        ViewGroup.LayoutParams lp = binding.rootLayout.getLayoutParams();
        // The computed height is applied again on every bind, replacing the layout's own height.
        lp.height = itemHeight;
        binding.rootLayout.setLayoutParams(lp);

        //currencyType=0  礼物
        if (bean.getAward() > 0) {
            //currencyType=2  金币
            if (bean.getCurrencyType() == 2) {
                // Types 2 and 3 only change the reward icon; the visibility of the icon, the count
                // and the gift image stays as it was.
                binding.rewardImage.setImageResource(R.drawable.icon_signin_coin);
                //currencyType=3  钻石
            } else if (bean.getCurrencyType() == 3) {
                binding.rewardImage.setImageResource(R.drawable.icon_signin_zhuan);
            } else if (bean.getCurrencyType() == 0) {
                // The gift case hides the count, so the award amount set below is not shown.
                binding.rewardGiftImage.setVisibility(View.VISIBLE);
                binding.rewardGiftImage.setImageResource(R.drawable.icon_signin_gift);
                binding.rewardImage.setVisibility(View.GONE);
                binding.rewardNumText.setVisibility(View.GONE);
            } else {
                binding.rewardGiftImage.setVisibility(View.GONE);
                binding.rewardImage.setVisibility(View.VISIBLE);
                binding.rewardNumText.setVisibility(View.VISIBLE);
            }
            binding.rewardNumText.setText(String.valueOf(bean.getAward()));

        } else {
            // With no award, the icon and count are hidden first, but any type other than 0 shows
            // them again, and the count keeps its old text.
            binding.rewardImage.setVisibility(View.GONE);
            binding.rewardNumText.setVisibility(View.GONE);

            if (bean.getCurrencyType() == 0) {
                binding.rewardGiftImage.setVisibility(View.VISIBLE);
                binding.rewardGiftImage.setImageResource(R.drawable.icon_signin_gift);
                binding.rewardImage.setVisibility(View.GONE);
                binding.rewardNumText.setVisibility(View.GONE);
            } else {
                binding.rewardGiftImage.setVisibility(View.GONE);
                binding.rewardImage.setVisibility(View.VISIBLE);
                binding.rewardNumText.setVisibility(View.VISIBLE);
            }
        }
    }
}
