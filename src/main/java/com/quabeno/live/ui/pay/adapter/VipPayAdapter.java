/*
 * Binds subscription plans (SubscriptionResponse) into cards; layoutType 1–3 selects the VIP-mode
 * layout and styling, and any other value selects the plain one. bind sets the texts and works out
 * saveVisible in several steps, where later steps overwrite earlier ones. It then applies
 * selected-state colours, decides the save badge's visibility, and finally calls animateSave. In
 * VIP mode animateSave bounces the badge in when a card is selected and fades its decorations out
 * when the card is deselected. A tag on tvSave carries the "badge was shown" state across rebinds
 * of a recycled view, so the fade-out can start from a visible badge. Helpers read the adapter's
 * data to compute a per-cycle price and a discount against the one-cycle plan.
 */
package com.quabeno.live.ui.pay.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.SubscriptionPay2Binding;
import com.quabeno.live.databinding.SubscriptionPayBinding;
import com.quabeno.live.network.bean.SubscriptionResponse;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class VipPayAdapter extends BaseQuickAdapter {

    /**
     * Fixed at construction; used by createHolder and isVipMode with the same 1–3 range, so layout
     * and behaviour stay in step.
     */
    private final int layoutType;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem((VipPayHolder) holder, (SubscriptionResponse) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup group, int viewType) {
        return createHolder(group, viewType);
    }

    public VipPayAdapter(int layoutType) {
        // Starts with no data; plans are supplied later through the base adapter.
        super(null);
        this.layoutType = layoutType;
    }

    protected VipPayHolder createHolder(ViewGroup group, int viewType) {
        if (layoutType >= 1 && layoutType <= 3) {
            return new VipPayHolder(SubscriptionPay2Binding.inflate(LayoutInflater.from(group.getContext()), group, false));
        }
        return new VipPayHolder(SubscriptionPayBinding.inflate(LayoutInflater.from(group.getContext()), group, false));
    }

    protected void bindItem(VipPayHolder holder, SubscriptionResponse item) {
        holder.bind(item);
    }

    public class VipPayHolder extends BindingViewHolder {

        private TextView tvSave;
        private TextView tvMonths;
        private TextView tvMonthsContent;
        private TextView tvTotal;
        private TextView tvMeanMonths;
        private TextView tvFreeDay;
        private TextView tvGiveAway;

        private View topBg;
        private View imgSelected;

        private View topBg2;
        private ConstraintLayout clSave;

        /**
         * Recomputed on every bind. Its final value decides the badge's visibility in bind and
         * whether animateSave may bounce it.
         */
        private boolean saveVisible;

        @Override
        public void setItem(Object o) {
            bind((SubscriptionResponse) o);
        }

        /**
         * imgSelected is touched only outside VIP mode, and topBg2 and clSave only inside it.
         */
        public VipPayHolder(ViewDataBinding binding) {
            super(binding);
            tvSave = (TextView) binding.getRoot().findViewById(R.id.tv_save);
            tvMonths = (TextView) binding.getRoot().findViewById(R.id.tv_months);
            tvMonthsContent = (TextView) binding.getRoot().findViewById(R.id.tv_months_content);
            tvTotal = (TextView) binding.getRoot().findViewById(R.id.tv_total);
            tvMeanMonths = (TextView) binding.getRoot().findViewById(R.id.tv_mean_months);
            tvFreeDay = (TextView) binding.getRoot().findViewById(R.id.tv_free_day);
            tvGiveAway = (TextView) binding.getRoot().findViewById(R.id.tv_give_away);
            topBg = binding.getRoot().findViewById(R.id.v_top_bg);
            imgSelected = binding.getRoot().findViewById(R.id.img_selected);

            topBg2 = binding.getRoot().findViewById(R.id.v_top_bg2);
            clSave = (ConstraintLayout) binding.getRoot().findViewById(R.id.cl_save);
        }

        public void bind(SubscriptionResponse item) {
            super.setItem(item);
            tvMonths.setText(String.valueOf(item.getCycle()));
            tvTotal.setText(item.getPrice());

            tvFreeDay.setText(ResourceUtils.getString2(R.string.vip_free_day, String.valueOf(item.getFreeTryDay())));
            // Free-trial plans (getSupportFreeTry equal to 1) hide the cycle count and start with
            // the badge off.
            if (item.getSupportFreeTry() == 1) {
                saveVisible = false;
                tvMonths.setVisibility(View.INVISIBLE);
                tvMonthsContent.setVisibility(View.INVISIBLE);
            } else {
                saveVisible = true;
                tvMonths.setVisibility(View.VISIBLE);
                tvMonthsContent.setVisibility(View.VISIBLE);
            }

            // Channel type 10 prices get a diamond icon after the total.
            if (item.getChannelType() == 10) {
                setDiamondIcon(tvTotal);
            }

            updateColors(item);

            // For isGP plans, saveVisible is finally decided only by getDiscount, because that
            // check comes last and overwrites the isReal result. The badge text is still
            // item.getSave(), not the discount.
            if (item.isGP()) {
                if (item.isReal()) {
                    saveVisible = true;
                    tvTotal.setVisibility(View.VISIBLE);
                    tvMeanMonths.setVisibility(View.VISIBLE);
                    if (item.isFail()) {
                        // Falls back to the average-price text and the save-string rule used for
                        // plans that are not isGP; the saveVisible this sets is overwritten by the
                        // getDiscount check below.
                        bindSave(item);
                    } else {
                        // Currency followed by the per-cycle price from formatMonths, a slash and
                        // the price label; e.g. a currency "$" and "3.33" give "$3.33/" plus the
                        // label.
                        setPriceText(String.format("%s%s/%s", item.getPriceCurrency(), formatMonths(item),
                                context.getString(R.string.title_price)));
                    }
                } else {
                    saveVisible = false;
                    tvTotal.setVisibility(View.INVISIBLE);
                    tvMeanMonths.setVisibility(View.INVISIBLE);
                }
                // getDiscount returns the bare "0" only when no comparison is possible. An equal
                // per-cycle price gives "0%", which still turns the badge on.
                if (TextUtils.equals(getDiscount(item), "0")) {
                    saveVisible = false;
                } else {
                    saveVisible = true;
                    tvSave.setText(ResourceUtils.getString2(R.string.title_save, item.getSave()));
                }
            } else {
                bindSave(item);
            }

            // INVISIBLE rather than GONE keeps the bonus label's space in the card when there is
            // no bonus.
            if (item.getGiveAwayDiamond() > 0) {
                String text = ResourceUtils.getString2(R.string.tv_extra_free, item.getGiveAwayDiamond());
                tvGiveAway.setText(text);
                tvGiveAway.setVisibility(View.VISIBLE);
            } else {
                tvGiveAway.setVisibility(View.INVISIBLE);
            }

            // In VIP mode a selected card hides tvSave and shows clSave so that animateSave's
            // bounce branch fires. An unselected card whose tvSave still carries the tag keeps
            // tvSave, clSave and both backgrounds visible, so animateSave can fade them out;
            // without the tag they stay hidden.
            if (saveVisible) {
                if (isVipMode()) {
                    if (item.isSelected()) {
                        tvSave.setVisibility(View.INVISIBLE);
                        clSave.setVisibility(View.VISIBLE);
                    } else {
                        tvSave.setVisibility(tvSave.getTag() != null ? View.VISIBLE : View.INVISIBLE);
                        topBg2.setVisibility(tvSave.getTag() != null ? View.VISIBLE : View.INVISIBLE);
                        clSave.setVisibility(tvSave.getTag() != null ? View.VISIBLE : View.INVISIBLE);
                        // This turns topBg back on after updateColors hid it for an unselected
                        // card, so the fade in animateSave has something to fade.
                        topBg.setVisibility(tvSave.getTag() != null ? View.VISIBLE : View.INVISIBLE);
                    }
                } else {
                    tvSave.setVisibility(View.VISIBLE);
                }
            } else {
                tvSave.setVisibility(View.INVISIBLE);
            }
            // Must run after the visibility block, because it branches on tvSave's current
            // visibility.
            animateSave(item.isSelected());
        }

        private void setDiamondIcon(TextView tvTotal) {
            // setCompoundDrawables uses the drawable's current bounds, so they are set to its
            // minimum size first; the padding is 4 pixels.
            Drawable dia = ResourceUtils.getDrawable2(R.drawable.icon_dia);
            dia.setBounds(0, 0, dia.getMinimumWidth(), dia.getMinimumHeight());
            tvTotal.setCompoundDrawables(null, null, dia, null);
            tvTotal.setCompoundDrawablePadding(4);
        }

        private void updateColors(SubscriptionResponse item) {
            // The two modes differ in the total's colours, in using topBg2 or imgSelected, and in
            // the free-day label, which plain mode shows only on a selected free-trial plan.
            if (isVipMode()) {
                topBg.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
                topBg2.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
                tvTotal.setTextColor(Color.parseColor(item.isSelected() ? "#858585" : "#DADADA"));
                tvMeanMonths.setTextColor(Color.parseColor(item.isSelected() ? "#ffffff" : "#858585"));
                tvMonths.setTextColor(Color.parseColor(item.isSelected() ? "#333333" : "#858585"));
                tvMonthsContent.setTextColor(Color.parseColor(item.isSelected() ? "#333333" : "#858585"));
            } else {
                topBg.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
                imgSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
                tvTotal.setTextColor(Color.parseColor(item.isSelected() ? "#FF8400" : "#858585"));
                tvMeanMonths.setTextColor(Color.parseColor(item.isSelected() ? "#ffffff" : "#858585"));
                tvMonths.setTextColor(Color.parseColor(item.isSelected() ? "#333333" : "#858585"));
                tvMonthsContent.setTextColor(Color.parseColor(item.isSelected() ? "#333333" : "#858585"));
                if (item.isSelected() && item.getSupportFreeTry() == 1) {
                    tvFreeDay.setVisibility(View.VISIBLE);
                } else {
                    tvFreeDay.setVisibility(View.GONE);
                }
            }
        }

        private void bindSave(SubscriptionResponse item) {
            // The same rule as elsewhere: a save string of exactly "0" turns the badge off, and
            // anything else shows it with that string.
            if (TextUtils.equals(item.getSave(), "0")) {
                saveVisible = false;
            } else {
                saveVisible = true;
                tvSave.setText(ResourceUtils.getString2(R.string.title_save, item.getSave()));
            }
            // Uses the item's own average price, e.g. "1.99" becomes "1.99/" followed by the price
            // label.
            setPriceText(String.format("%s/%s", item.getAvgPrice(), context.getString(R.string.title_price)));
        }


        private void setPriceText(String text) {
            SpannableString spannable = new SpannableString(text);
            // Callers always put a "/" in the text, so the 14dip size covers everything up to and
            // including the first slash, e.g. "$3.33/" at the start of "$3.33/label".
            spannable.setSpan(new AbsoluteSizeSpan(14, true), 0, text.indexOf("/") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvMeanMonths.setText(spannable);
        }

        private boolean isVipMode() {
            return layoutType >= 1 && layoutType <= 3;
        }

        private void animateSave(boolean selected) {
            if (!isVipMode())
                return;
            // Bounce in: this runs only for a selected card whose badge is allowed and currently
            // hidden, and it sets the tag for later rebinds. It moves tvSave from its own height
            // up to −5dp, down to +5dp and back to rest over 500 ms. Because bind hides the badge
            // on every selected VIP card, each rebind of a selected card replays the bounce.
            if (selected && saveVisible && tvSave.getVisibility() == View.INVISIBLE) {
                tvSave.setTag(true); // 作为标记 作用是在Item复用的时候看是否还需要显示
                tvSave.setVisibility(View.VISIBLE);

                ObjectAnimator translationY = ObjectAnimator.ofFloat(tvSave, View.TRANSLATION_Y, tvSave.getHeight(), -DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(5), 0);
                translationY.setInterpolator(new AccelerateDecelerateInterpolator());
                translationY.setDuration(500);
                translationY.start();
            } else if (!selected && tvSave.getVisibility() == View.VISIBLE) {
                tvSave.setTag(null);
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator alpha1 = ObjectAnimator.ofFloat(clSave, View.ALPHA, 1, 0);
                ObjectAnimator alpha2 = ObjectAnimator.ofFloat(topBg, View.ALPHA, 1, 0);
                set.playTogether(alpha1, alpha2);
                set.setInterpolator(new LinearInterpolator());
                set.setDuration(100);
                set.start();
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (tvSave != null)
                            tvSave.setVisibility(View.INVISIBLE);
                        if (topBg2 != null)
                            topBg2.setVisibility(View.INVISIBLE);
                        if (clSave != null) {
                            clSave.setVisibility(View.INVISIBLE);
                            clSave.setAlpha(1f);
                        }
                        if (topBg != null) {
                            topBg.setVisibility(View.INVISIBLE);
                            topBg.setAlpha(1f);
                        }
                    }
                });
            } else {
                // No animation is needed here, so the decorations simply follow the selected
                // state.
                clSave.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                topBg.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                topBg2.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Example: priceAmount 9,990,000 with cycle 3 gives 9.99 / 3 = 3.33, formatted as "3.33"; the
     * "0.00" pattern always keeps two decimals and a leading zero.
     */
    private String formatMonths(SubscriptionResponse item) {
        int months = item.getCycle();
        long priceAmount = item.getPriceAmount();
        // The float literal forces floating-point division; an integer divisor would drop the
        // fraction, e.g. 9,990,000 / 1000000 would give 9.
        float priceAmountF = priceAmount / 1000000f; // 1000000f 必须是f结尾
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(priceAmountF / months);
    }


    // Price reduction per cycle relative to the single-cycle plan, or "0" when there is nothing to compare
    private String getDiscount(SubscriptionResponse item) {
        // Example: a one-cycle plan at 10,000,000 is the base per cycle; a 3-cycle plan at
        // 24,000,000 costs 8,000,000 per cycle; (10,000,000 − 8,000,000) / 10,000,000 × 10 = 2,
        // giving "2%". The per-cycle prices use long division, so any remainder is dropped before
        // the comparison.
        if (getData().size() > 0 && getBaseItem() != null) {
            if (item.getCycle() > 1) {
                SubscriptionResponse bestItem = getBaseItem();
                long basePrise = bestItem.getPriceAmount() / bestItem.getCycle();
                long targetPrise = item.getPriceAmount() / item.getCycle();
                // The ratio is scaled by 10, and a plan that is dearer per cycle than the base
                // gives a negative value.
                return Math.round((double) (basePrise - targetPrise) / basePrise * 10) + "%";
            }
        }
        return "0";
    }

    /**
     * Returns the first plan with a cycle of 1, or null when there is none, in which case
     * getDiscount returns "0".
     */
    private SubscriptionResponse getBaseItem() {
        for (Object obj : getData()) {
            SubscriptionResponse item = (SubscriptionResponse) obj;
            if (item.getCycle() == 1)
                return item;
        }
        return null;
    }
}
