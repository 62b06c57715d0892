/*
 * Shows a three-column grid of subscription products for one channel (fromType) and tracks which
 * product is selected. Products are first drawn from a per-channel cache, then from the presenter,
 * whose result is saved back to that cache. For channel 1, Google Play prices are merged into the
 * cached products through BillingManager. onConnectionChanged drives this step: a good SKU query
 * leads to applyPurchasedState, while no connection or an error leads to applyLocalState. Both
 * rebuild from the cache and reset the adapter. skuIds, selectedProduct and currentPosition are
 * exposed to the hosting screen.
 */
package com.quabeno.live.ui.subscription.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.OrderSkuPrefs;
import com.quabeno.live.config.VipCachePrefs;
import com.quabeno.live.data.cache.SubscriptionCacheModel;
import com.quabeno.live.databinding.RecyclerOnlyBaseBinding;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.SubscriptionResponse;
import com.quabeno.live.ui.pay.adapter.VipPayAdapter;
import com.quabeno.live.ui.subscription.BillingManager;
import com.quabeno.live.ui.subscription.contract.SubscriptionContract;
import com.quabeno.live.ui.subscription.presenter.SubscriptionPresenter;
import com.quabeno.live.util.DensityUtils;
import com.quabeno.live.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscriptionFragment extends BaseMvpFragment
        implements SubscriptionContract.View2, BillingManager.PurchaseListener,
        BaseQuickAdapter.OnItemClickListener {
    private VipPayAdapter adapter;
    private int fromType;
    private String fromTitle;
    private BillingManager billingManager;
    /**
     * Filled by applyProductState with each product's platform id. Used as the id list for the
     * subscription SKU details query.
     */
    private List<String> skuIds = new ArrayList<>();
    /**
     * Index of the last clicked product. initViews sets it to 1 before any click.
     */
    private int currentPosition;
    private SubscriptionResponse selectedProduct;
    /**
     * Set when cached products were already shown. showProducts then neither replaces the adapter
     * data nor starts a second billing query.
     */
    private boolean hasLocalData;
    /**
     * Makes the Play price merge in applyPurchasedState run at most once per fragment instance.
     */
    private boolean hasQueried;
    private int fromStyle;
    /**
     * Without from_style, getInt in onFirstVisible yields 0, so the grid gets no extra side
     * margins.
     */
    public static SubscriptionFragment newInstance(int fromType, String fromTitle) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putInt("from_type", fromType);
        args.putString("from_title", fromTitle);
        fragment.setArguments(args);
        return fragment;
    }

    public static SubscriptionFragment newInstance(int fromType, String fromTitle, int fromStyle) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putInt("from_type", fromType);
        args.putString("from_title", fromTitle);
        args.putInt("from_style", fromStyle);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return createSubscriptionPresenter();
    }

    protected SubscriptionContract.Presenter createSubscriptionPresenter() {
        return new SubscriptionPresenter();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // With no arguments, fromType stays 0, so isVip is false and the billing path is never
        // taken.
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromType = arguments.getInt("from_type");
            fromTitle = arguments.getString("from_title");
            fromStyle = arguments.getInt("from_style");
        }
    }

    @Override
    protected void initView(View view) {
        initViews();
        ((SubscriptionContract.Presenter) presenter).loadProducts(fromType);
        // 埋点
        trackChannelShow(fromTitle);
    }
    private void initViews() {
        // A default of 1 is reported by getCurrentPosition until the user clicks an item.
        currentPosition = 1;

        adapter = new VipPayAdapter(fromStyle);
        adapter.bindToRecyclerView(((RecyclerOnlyBaseBinding) binding).recyclerView);
        adapter.setOnItemClickListener(this::onAdapterItemClick);
        GridLayoutManager layoutManager = new GridLayoutManager(SocialApplication.getAppContext(), 3);
        ((RecyclerOnlyBaseBinding) binding).recyclerView.setLayoutManager(layoutManager);

        // Only a positive style adds the 5.5dp start and end margins to the grid.
        if (fromStyle > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((RecyclerOnlyBaseBinding) binding).recyclerView.getLayoutParams();
            layoutParams.setMarginStart(DensityUtils.dpToPx(5.5F));
            layoutParams.setMarginEnd(DensityUtils.dpToPx(5.5F));
        }

        // Cached products for this channel are shown right away, before the presenter answers.
        SubscriptionCacheModel cacheModelB = VipCachePrefs.getInstance().getVipCache(fromType);
        if (cacheModelB != null) {
            ArrayList<SubscriptionResponse> list = cacheModelB.getList();
            if (list != null && list.size() > 0) {
                hasLocalData = true;  // 标记有本地数据
                boolean gp = isVip();
                // 先绑定本地数据（显示默认价格）
                bindProducts(list, gp);
                adapter.setNewData(list);

                // 如果是gp=1，尝试获取真实价格
                if (gp) {
                    // Billing is started from the cache here, and showProducts skips it later
                    // because hasLocalData is now true.
                    billingManager = BillingManager.getInstance(SocialApplication.getAppContext());
                    billingManager.handleQueryResult(this);
                }
            }
        }
    }

    /**
     * 点击选中
     */
    private void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection is applied before currentPosition is updated, so both reflect the clicked
        // index.
        selectItem(position);
        currentPosition = position;
    }

    private void selectItem(int position) {
        if (adapter != null) {
            List<SubscriptionResponse> data = adapter.getData();
            if (data.size() > 0) {
                // The position is used directly as an index, so it must be within the adapter's
                // data.
                selectedProduct = data.get(position);
                // 埋点
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("platformProductId", selectedProduct.getPlatformProductId());
                // The stored last-clicked position picks which analytics event is sent: 6 gives
                // vip_discovery_order, any other value gives vip_item.
                if (AppPrefs.getInstance().getLastClickVipPosition() == 6) {
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_discovery_order", hashMap);
                } else {
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_item", hashMap);
                }

                // Every flag is cleared and only the clicked index is set, so exactly one product
                // stays selected.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(false);
                    if (i == position) {
                        data.get(i).setSelected(true);
                    }
                }
            }
            // The adapter is notified even when the list is empty.
            adapter.notifyDataSetChanged();
        }
    }

    // SubscriptionContract.View2 方法实现
    @Override
    public void showProducts(BaseResponse<ArrayList<SubscriptionResponse>> response) {
        // A null or empty data list leaves the screen and the cache untouched.
        ArrayList<SubscriptionResponse> list = response.getData();
        if (list != null && list.size() > 0) {
            SubscriptionCacheModel cacheModelB = new SubscriptionCacheModel();  // 先声明并创建对象
            cacheModelB.setList(list);                    // 设置 list
            cacheModelB.setId(fromType);                  // 设置 id
            // 存储到sp
            VipCachePrefs.getInstance().setVipCache(cacheModelB);

            // Only channel 1 is marked as a Google Play product here.
            boolean gp = isVip();
            // 先绑定数据（显示默认价格）
            bindProducts(list, gp);

            // 如果没有本地数据，才更新adapter
            if (!hasLocalData) {
                adapter.setNewData(list);
            }

            // 如果是gp=1 并且 没有本地数据 才请求BillingManager
            if (gp && !hasLocalData) {
                billingManager = BillingManager.getInstance(SocialApplication.getAppContext());
                billingManager.handleQueryResult(this);
            }
        }
    }

    /**
     * Applies the initial state: the product is neither marked real nor marked failed.
     */
    private void bindProducts(ArrayList<SubscriptionResponse> list, boolean gp) {
        applyProductState(list, gp, false, false);
    }

    /**
     * Writes display state into each product in place. payId becomes the list index. Every product
     * with isHot 1 is selected, and selectedProduct ends on the last such product. For example,
     * hot flags 0,1,1 select indexes 1 and 2 and keep index 2. With no hot product,
     * selectedProduct keeps its earlier value.
     */
    private void applyProductState(ArrayList<SubscriptionResponse> list, boolean gp, boolean setReal,
                                   boolean fail) {
        for (int i = 0; i < list.size(); i++) {
            SubscriptionResponse product = list.get(i);
            product.setPayId(i);
            if (product.getIsHot() == 1) {
                selectedProduct = product;
                product.setSelected(true);
            } else {
                product.setSelected(false);
            }
            product.setGP(gp);
            product.setReal(setReal);
            product.setChannelType(fromType);
            product.setFail(fail);
            // Ids are appended on every call, so binding both the cached list and the server list
            // adds each id twice.
            skuIds.add(product.getPlatformProductId());
        }
    }

    @Override
    public Context getContext2() {
        return context;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onConnectionChanged() {
        // billingManager is only created for channel 1 with non-empty products. Any other case
        // falls back to the cached list, marked real and failed.
        if (billingManager == null || !billingManager.isConnected()) {
            applyLocalState();
            return;
        }

        // Asks Play for subscription SKU details matching the collected product ids. Both branches
        // below end by resetting the adapter from the cache.
        billingManager.querySkuDetails(BillingClient.SkuType.SUBS, skuIds, (billingResult, skuDetailsList) -> {
            LogUtils.log("BillingManager", "billingResult " + billingResult.getResponseCode());

            // A good result with an empty list still goes on to applyPurchasedState. That method
            // then relies on SKUs saved by an earlier query, or falls back to local state.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // 如果返回的数据不为空
                if (skuDetailsList.size() > 0) {
                    // 将数据保存
                    billingManager.skuDetails.addAll(skuDetailsList);
                    // 保存sku
                    OrderSkuPrefs.getInstance().setVipSkus(skuDetailsList);
                }
                applyPurchasedState();

                // 只是在控制台打印出来
                for (SkuDetails skuDetails : (List<SkuDetails>) skuDetailsList) {
                    LogUtils.log("BillingManager", "skus : ok 2: " + skuDetails.getTitle() + " price "
                            + skuDetails.getPrice() + "\n" + skuDetails.toString());
                }
            } else {
                // A failed query is reported to three analytics services with the response code
                // before the local state is shown.
                int responseCode = billingResult.getResponseCode();
                LogUtils.log("BillingManager", "skus2222 " + responseCode);
                // 埋点
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("error_code", String.valueOf(responseCode));
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_purchase_failed",
                        hashMap);
                AppsFlyerTracker.getInstance().trackEvent2("vip_failed");
                FirebaseTracker.getInstance().trackEvent("vip_failed");
                applyLocalState();
            }
        });

    }

    /**
     * Merges saved Play SKU prices into the cached products of the current channel, saves the list
     * back and shows it.
     */
    private void applyPurchasedState() {
        List<SkuDetails> skusList = OrderSkuPrefs.getInstance().getVipSkus();
        // Non-channel-1 screens return here and leave the adapter as it is.
        if (!isVip()) {
            return;
        }
        // No saved SKUs means there are no real prices, so the cached list is shown as failed.
        if (skusList == null || skusList.size() == 0) {
            applyLocalState();
            return;
        }

        // The flag is set before the merge, so later callbacks skip this method even if the cache
        // below turns out empty.
        if (hasQueried) {
            return;
        }
        hasQueried = true;

        SubscriptionCacheModel ssxCacheModel = VipCachePrefs.getInstance().getVipCache(fromType);
        if (ssxCacheModel != null) {
            ArrayList<SubscriptionResponse> list = ssxCacheModel.getList();
            if (list != null && list.size() > 0) {
                for (SubscriptionResponse product : list) {
                    for (SkuDetails sku : skusList) {
                        // Ids are compared ignoring case. A product with no matching SKU keeps its
                        // cached price but is still marked real and not failed.
                        if (product.getPlatformProductId().equalsIgnoreCase(sku.getSku())) {
                            product.setPrice(sku.getPrice());
                            product.setPriceCurrency(sku.getPriceCurrencyCode());
                            // The amount is in micro-units, so a price of 4.99 arrives as 4990000.
                            product.setPriceAmount(sku.getPriceAmountMicros());
                            product.setGP(true);
                        }
                    }
                    // The selection is reapplied from the hot flag, which drops any selection the
                    // user made by clicking.
                    if (product.getIsHot() == 1) {
                        selectedProduct = product;
                        product.setSelected(true);
                    } else {
                        product.setSelected(false);
                    }
                    product.setReal(true);
                    product.setFail(false);
                }
                // 再次存储整个集合
                VipCachePrefs.getInstance().setVipCache(ssxCacheModel);
                adapter.setNewData(list);
            }
        }
    }

    /**
     * Shows the cached products with both real and fail set, so the adapter can tell that Play
     * prices could not be loaded.
     */
    private void applyLocalState() {
        SubscriptionCacheModel ssxCacheModel = VipCachePrefs.getInstance().getVipCache(fromType);
        if (ssxCacheModel != null) {
            ArrayList<SubscriptionResponse> list = ssxCacheModel.getList();
            if (list != null && list.size() > 0) {
                // isVip is passed again so channel 1 products keep their GP flag even after a
                // failure.
                applyProductState(list, isVip(), true, true);
                adapter.setNewData(list);
            }
        }
    }

    @Override
    public void onPurchaseAcknowledged(Purchase purchase) {
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public SubscriptionResponse getSelectedProduct() {
        return selectedProduct;
    }

    /**
     * The live list is returned, so callers see ids added later.
     */
    public List<String> getSkuIds() {
        return skuIds;
    }

    // 类型1走Google Play订阅价格
    private boolean isVip() {
        return fromType == 1;
    }

    public int getFromType() {
        return fromType;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    private void trackChannelShow(String title) {
        // A null or empty title skips both channel-show events.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        MobclickAgent.onEventObject(SocialApplication.getAppContext(),
                "vip_pay_channel_show", params);
        AppsFlyerTracker.getInstance().trackEventWithParams("vip_pay_channel_show", params);
    }

    /**
     * Clicks reach onAdapterItemClick through the method reference set in initViews. This callback
     * is not the one registered there.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
