/*
 * Binds recharge packages (InBuyResponse) into grid cells whose layout is chosen once by
 * layoutType, showing price, diamond count, an SVGA animation, a save badge, a rate label and a
 * give-away bonus. BaseQuickAdapter calls onCreateDefViewHolder, which goes to createHolder, and
 * convert, which casts the item and calls PayItemHolder.bind. For items that are isGP and isReal
 * but not isFail, the save badge is recomputed from the adapter's current data by comparing
 * diamonds per price unit with the cheapest package. Otherwise the badge and rate come straight
 * from the item's own strings.
 */
package com.quabeno.live.ui.pay.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.PayDialog11Binding;
import com.quabeno.live.databinding.PayDialog12Binding;
import com.quabeno.live.databinding.PayDialogBinding3;
import com.quabeno.live.network.bean.InBuyResponse;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.SvgaLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.im.ui.widget.IMSVGAImageView;

public class PayItemAdapter extends BaseQuickAdapter {

    /**
     * Fixed at construction. It picks the cell layout and decides whether the rate label is
     * removed with GONE (any positive value) or shown or kept INVISIBLE (zero or below).
     */
    private final int layoutType;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem((PayItemHolder) holder, (InBuyResponse) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup group, int viewType) {
        return createHolder(group, viewType);
    }

    public PayItemAdapter(int layoutType) {
        // Starts with no data; items are supplied later through the base adapter.
        super(null);
        this.layoutType = layoutType;
    }

    protected PayItemHolder createHolder(ViewGroup group, int viewType) {
        // Values 1–3 share one layout and 4–6 another; every other value, 0 included, falls back
        // to the third.
        switch (layoutType) {
            case 1:
            case 2:
            case 3:
                return new PayItemHolder(PayDialog11Binding.inflate(LayoutInflater.from(group.getContext()), group, false));
            case 4:
            case 5:
            case 6:
                return new PayItemHolder(PayDialog12Binding.inflate(LayoutInflater.from(group.getContext()), group, false));
            default:
                return new PayItemHolder(PayDialogBinding3.inflate(LayoutInflater.from(group.getContext()), group, false));
        }
    }

    protected void bindItem(PayItemHolder holder, InBuyResponse item) {
        holder.bind(item);
    }

    public class PayItemHolder extends BindingViewHolder {

        private IMSVGAImageView svgPay;
        private TextView tvSave;
        private ImageView ivSave;
        private TextView tvMoney;
        private TextView tvValue;
        private TextView tvProportion;
        private TextView tvGiveAway;

        @Override
        public void setItem(Object o) {
            bind((InBuyResponse) o);
        }

        public PayItemHolder(ViewDataBinding binding) {
            super(binding);
            // Views are found by id rather than through typed bindings because one holder class
            // serves three binding classes; bind null-checks ivSave before every use.
            svgPay = (IMSVGAImageView) binding.getRoot().findViewById(R.id.svg_pay);
            tvSave = (TextView) binding.getRoot().findViewById(R.id.tv_save);
            ivSave = (ImageView) binding.getRoot().findViewById(R.id.iv_save);
            tvMoney = (TextView) binding.getRoot().findViewById(R.id.tv_money);
            tvValue = (TextView) binding.getRoot().findViewById(R.id.tv_value);
            tvProportion = (TextView) binding.getRoot().findViewById(R.id.tv_proportion);
            tvGiveAway = (TextView) binding.getRoot().findViewById(R.id.tv_give_away);
        }

        public void bind(InBuyResponse item) {
            super.setItem(item);
            // A save value of exactly "0" hides the badge; the isGP branch below may override
            // this.
            if (TextUtils.equals("0", item.getSave())) {
                tvSave.setVisibility(View.INVISIBLE);
                if (ivSave != null)
                    ivSave.setVisibility(View.INVISIBLE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
                if (ivSave != null)
                    ivSave.setVisibility(View.VISIBLE);
            }
            tvMoney.setText(item.getPrice());
            tvValue.setText(String.valueOf(item.getDiamond()));
            SvgaLoader.loadSvgaFromAssets(item.getSvgImg(), svgPay);
            // isGP items first hide the badge and the rate, and only the isReal path below can
            // bring them back.
            if (item.isGP()) {
                tvSave.setVisibility(View.INVISIBLE);
                if (ivSave != null)
                    ivSave.setVisibility(View.INVISIBLE);
                tvProportion.setVisibility(layoutType > 0 ? View.GONE : View.INVISIBLE);
                if (item.isReal()) {
                    // On isFail the item's own save and rate strings are shown, as for items that
                    // are not isGP, but the badge stays INVISIBLE from the step above.
                    if (item.isFail()) {
                        showProportion(item);
                    } else {
                        tvProportion.setVisibility(View.GONE);
                        // getSaveText runs twice here, once for the test and once for the text,
                        // and each call rescans the data.
                        if (TextUtils.isEmpty(getSaveText(item))) {
                            tvSave.setVisibility(View.INVISIBLE);
                            if (ivSave != null)
                                ivSave.setVisibility(View.INVISIBLE);
                        } else {
                            tvSave.setVisibility(View.VISIBLE);
                            if (ivSave != null)
                                ivSave.setVisibility(View.VISIBLE);
                            tvSave.setText(ResourceUtils.getString2(R.string.title_save, getSaveText(item)));
                        }
                    }
                }
            } else {
                showProportion(item);
            }
            // The bonus shows as "+N" only for a positive amount, e.g. 50 gives "+50".
            if (item.getGiveAwayDiamond() > 0) {
                tvGiveAway.setVisibility(View.VISIBLE);
                String text = "+" + item.getGiveAwayDiamond();
                tvGiveAway.setText(text);
            } else {
                tvGiveAway.setVisibility(View.GONE);
            }
        }

        private void showProportion(InBuyResponse item) {
            // Unlike the badge, the rate label only becomes visible when layoutType is zero or
            // below.
            tvProportion.setVisibility(layoutType > 0 ? View.GONE : View.VISIBLE);
            tvSave.setText(ResourceUtils.getString2(R.string.title_save, item.getSave()));
            tvProportion.setText(item.getRate());
        }
    }

    // Percentage of extra diamonds per price unit compared with the cheapest item, or null
    private String getSaveText(InBuyResponse item) {
        // Returns null when the data is empty, when the item is the cheapest or ties its price, or
        // when either price is zero. Example: the cheapest item has 100 diamonds at 1,000,000,
        // giving 0.0001 per unit; an item with 550 at 5,000,000 gives 0.00011, so (0.00011 −
        // 0.0001) / 0.0001 × 100 = 10 and the result is "10%".
        if (getData().size() > 0 && getBestItem() != null) {
            if (item.getPriceAmount() > getBestItem().getPriceAmount()) {
                InBuyResponse bestItem = getBestItem();
                if (bestItem.getPriceAmount() != 0L && item.getPriceAmount() != 0L) {
                    double pr1 = (double) bestItem.getDiamond() / bestItem.getPriceAmount();
                    double pr2 = (double) item.getDiamond() / item.getPriceAmount();
                    if (pr1 != 0) {
                        // Math.round rounds halves up, so 12.5 gives "13%"; a worse ratio than the
                        // cheapest item gives a negative percentage.
                        return Math.round((pr2 - pr1) / pr1 * 100) + "%";
                    }
                }
            }
        }
        return null;
    }

    /**
     * Linear scan for the lowest getPriceAmount; on ties the earliest item wins because the
     * comparison is strict. Empty data gives null.
     */
    private InBuyResponse getBestItem() {
        if (getData().size() > 0) {
            InBuyResponse bestItem = (InBuyResponse) getData().get(0);
            for (int i = 0; i < getData().size(); i++) {
                if (bestItem.getPriceAmount() > ((InBuyResponse) getData().get(i)).getPriceAmount()) {
                    bestItem = (InBuyResponse) getData().get(i);
                }
            }
            return bestItem;
        }
        return null;
    }
}
