/*
 * Binds InBuyResponse recharge packages into option cells whose layout comes from layoutType 0–3,
 * with the same save-badge rules: a literal "0" save hides it, isGP items hide it unless isReal,
 * and isReal items that are not isFail get a percentage computed against the cheapest package in
 * the adapter's data. Only layoutType 1 adds a highlight: the cell at adapter position 0 gets the
 * selected background and button colours, and every other cell gets the unselected ones.
 * BaseQuickAdapter drives the class through onCreateDefViewHolder into createHolder, and through
 * convert into bindItem and PayOptionHolder.bind.
 */
package com.quabeno.live.ui.pay.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.PayDialog2Binding;
import com.quabeno.live.databinding.PayDialog21Binding;
import com.quabeno.live.databinding.PayDialog22Binding;
import com.quabeno.live.databinding.PayDialog23Binding;
import com.quabeno.live.network.bean.InBuyResponse;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.SvgaLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.im.ui.widget.IMSVGAImageView;

public class PayOptionAdapter extends BaseQuickAdapter {

    /**
     * Fixed at construction. It selects the binding class and turns on the first-position
     * highlight when it equals 1.
     */
    private final int layoutType;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem((PayOptionHolder) holder, (InBuyResponse) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup group, int viewType) {
        return createHolder(group, viewType);
    }

    public PayOptionAdapter(int layoutType) {
        // Starts with no data; items are supplied later through the base adapter.
        super(null);
        this.layoutType = layoutType;
    }

    protected PayOptionHolder createHolder(ViewGroup group, int viewType) {
        // Values outside 0–3 use the same layout as 0.
        switch (layoutType) {
            case 0:
                return new PayOptionHolder(PayDialog2Binding.inflate(LayoutInflater.from(group.getContext()), group, false));
            case 1:
                return new PayOptionHolder(PayDialog21Binding.inflate(LayoutInflater.from(group.getContext()), group, false));
            case 2:
                return new PayOptionHolder(PayDialog22Binding.inflate(LayoutInflater.from(group.getContext()), group, false));
            case 3:
                return new PayOptionHolder(PayDialog23Binding.inflate(LayoutInflater.from(group.getContext()), group, false));
            default:
                return new PayOptionHolder(PayDialog2Binding.inflate(LayoutInflater.from(group.getContext()), group, false));
        }
    }

    protected void bindItem(PayOptionHolder holder, InBuyResponse item) {
        holder.bind(item);
    }

    public class PayOptionHolder extends BindingViewHolder {

        private IMSVGAImageView svgPay;
        private TextView tvSave;
        private ImageView ivSave;
        private TextView tvMoney;
        private TextView tvValue;
        private TextView tvProportion;
        private TextView tvGiveAway;
        private View bgView;

        @Override
        public void setItem(Object o) {
            bind((InBuyResponse) o);
        }

        /**
         * One holder class serves four binding types, so views are found by id. bind null-checks
         * ivSave before every use, and it touches bgView only when layoutType is 1.
         */
        public PayOptionHolder(ViewDataBinding binding) {
            super(binding);
            svgPay = (IMSVGAImageView) binding.getRoot().findViewById(R.id.svg_pay);
            tvSave = (TextView) binding.getRoot().findViewById(R.id.tv_save);
            ivSave = (ImageView) binding.getRoot().findViewById(R.id.iv_save);
            tvMoney = (TextView) binding.getRoot().findViewById(R.id.tv_money);
            tvValue = (TextView) binding.getRoot().findViewById(R.id.tv_value);
            tvProportion = (TextView) binding.getRoot().findViewById(R.id.tv_proportion);
            tvGiveAway = (TextView) binding.getRoot().findViewById(R.id.tv_give_away);
            bgView = binding.getRoot().findViewById(R.id.bg_view);
        }

        public void bind(InBuyResponse item) {
            super.setItem(item);
            // A save value of exactly "0" hides the badge and its icon; the isGP branch below can
            // override this.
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
            // isGP items always start with the badge hidden. Only the isReal, not-isFail path can
            // show it again, and only when a percentage can be computed.
            if (item.isGP()) {
                tvSave.setVisibility(View.INVISIBLE);
                if (ivSave != null)
                    ivSave.setVisibility(View.INVISIBLE);
                if (item.isReal()) {
                    if (item.isFail()) {
                        // Only the badge text changes here; its visibility stays as the line above
                        // set it.
                        showSave(item);
                    } else {
                        // getSaveText runs twice, for the test and for the text, and each call
                        // rescans the whole data list through getBestItem.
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
                showSave(item);
            }
            // A positive bonus shows as "+N", e.g. 30 gives "+30"; zero or less removes the view
            // with GONE.
            if (item.getGiveAwayDiamond() > 0) {
                tvGiveAway.setVisibility(View.VISIBLE);
                String text = "+" + item.getGiveAwayDiamond();
                tvGiveAway.setText(text);
            } else {
                tvGiveAway.setVisibility(View.GONE);
            }
            // The highlight follows getAdapterPosition at bind time, so whatever item sits first
            // is highlighted. A holder with no position yet (RecyclerView reports −1) gets the
            // unselected style.
            if (layoutType == 1) {
                if (getAdapterPosition() == 0) {
                    bgView.setBackgroundResource(R.drawable.new_pay_selected_bg2);
                    tvMoney.setBackgroundResource(R.drawable.new_pay_selected_btn);
                    // Value text is white on the selected background and black on the unselected
                    // one, while the price button's text colours swap the other way.
                    tvValue.setTextColor(Color.parseColor("#FFFFFF"));
                    tvMoney.setTextColor(Color.parseColor("#3D86FF"));
                } else {
                    bgView.setBackgroundResource(R.drawable.new_pay_un_selected_bg2);
                    tvMoney.setBackgroundResource(R.drawable.new_pay_un_selected_btn);
                    tvValue.setTextColor(Color.parseColor("#000000"));
                    tvMoney.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        }

        private void showSave(InBuyResponse item) {
            // Sets only the badge text from the item's save string; visibility is left as bind
            // decided it.
            tvSave.setText(ResourceUtils.getString2(R.string.title_save, item.getSave()));
        }
    }

    // Percentage of extra diamonds per price unit compared with the cheapest item, or null
    private String getSaveText(InBuyResponse item) {
        // Null for empty data, for the cheapest or equally priced item, or for zero prices.
        // Example: the cheapest item has 200 diamonds at 2,000,000, giving 0.0001 per unit; an
        // item with 1,200 at 10,000,000 gives 0.00012, so (0.00012 − 0.0001) / 0.0001 × 100 = 20
        // and the result is "20%".
        if (getData().size() > 0 && getBestItem() != null) {
            if (item.getPriceAmount() > getBestItem().getPriceAmount()) {
                InBuyResponse bestItem = getBestItem();
                if (bestItem.getPriceAmount() != 0L && item.getPriceAmount() != 0L) {
                    double pr1 = (double) bestItem.getDiamond() / bestItem.getPriceAmount();
                    double pr2 = (double) item.getDiamond() / item.getPriceAmount();
                    if (pr1 != 0) {
                        // Math.round rounds halves up; an item with fewer diamonds per unit than
                        // the cheapest one yields a negative percentage.
                        return Math.round((pr2 - pr1) / pr1 * 100) + "%";
                    }
                }
            }
        }
        return null;
    }

    /**
     * Linear scan for the smallest getPriceAmount, with ties going to the earliest item because of
     * the strict comparison; null when there is no data.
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
