/*
 * Shows gem recharge products and starts a purchase for the one tapped. It uses Google Play
 * billing when the from type is 1, and a server-created order otherwise. A product list cached per
 * from type is shown first; the presenter's fresh list is then cached, but shown only when no
 * cached list was displayed. In Play mode the billing manager is connected once a list exists, and
 * its callback queries SKU details for the collected product ids, merges Play prices into the
 * cached list and redisplays it, or marks the list as failed. Every display goes through
 * pickTopProducts, so at most two products appear.
 */
package com.quabeno.live.ui.pay.gem;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.base.common.web.WebViewActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.GemCachePrefs;
import com.quabeno.live.config.OrderSkuPrefs;
import com.quabeno.live.data.cache.InBuyCacheModel;
import com.quabeno.live.databinding.RecyclerBaseBinding;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.InBuyResponse;
import com.quabeno.live.network.bean.PayPalResponse;
import com.quabeno.live.ui.pay.BillingManager;
import com.quabeno.live.ui.pay.adapter.PayOptionAdapter;
import com.quabeno.live.ui.pay.contract2.PayContract;
import com.quabeno.live.ui.pay.order.OrderPresenter;
import com.quabeno.live.ui.subscription.PurchaseFailedEvent;
import com.quabeno.live.util.EventReporter;
import com.quabeno.live.util.IconToast;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.ToastUtils;
import com.quabeno.live.widget.LoadingDialog;
import com.quabeno.live.widget.inapp.DensityUtil;
import com.quabeno.stats.analytics.tracker.AnalyticsTracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gem充值option
 */
public class GemPayFragment extends BaseMvpFragment
        implements BillingManager.BillingListener, PayContract.View2, BaseQuickAdapter.OnItemClickListener {

    private PayOptionAdapter gemAdapter;
    /**
     * Platform product ids gathered by setProductFlags; they are the ids passed to the SKU detail
     * query, and while the list is empty item clicks are ignored.
     */
    private List<String> productIds = new ArrayList<>();
    private BillingManager billingManager;
    /**
     * Set on the first pass of applyOwnedPurchases that finds saved SKU details, so prices are
     * merged into the cache at most once per fragment instance.
     */
    private boolean purchasesRestored;
    private int selectedGems;
    /**
     * Passed to the presenter and used as the gem cache key; the value 1 selects Google Play
     * billing (see isInAppMode).
     */
    private int fromType;
    private LoadingDialog loadingDialog;
    private String fromTitle;
    private String analysisSource;
    /**
     * Set by the SHOW_KEEP_DIALOG message; it sends 1 as the last createOrder argument and adds a
     * keep_gems sub_source to click tracking.
     */
    private boolean showKeepDialog;
    private int listStyle;                      // 0、2、3：两列网格  1：单列列表
    private boolean listLoaded;          // 是否已从缓存加载商品列表

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * The argument keys written here must match those read back in onFirstVisible; style picks the
     * list layout used by setupRecyclerView.
     */
    public static GemPayFragment newInstance(int type, String from, String analysisSource, int style) {
        GemPayFragment fragment = new GemPayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", type);
        bundle.putString("from_title", from);
        bundle.putString("ANALYSIS_SOURCE", analysisSource);
        bundle.putInt("from_style", style);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt("from_type");
            fromTitle = bundle.getString("from_title");
            analysisSource = bundle.getString("ANALYSIS_SOURCE");
            listStyle = bundle.getInt("from_style");
        }
    }

    protected PayContract.Presenter newPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay2;
    }

    @Override
    protected void initView(View view) {
        loadingDialog = LoadingDialog.newInstance(getChildFragmentManager());
        setupRecyclerView();
        ((PayContract.Presenter) presenter).loadProducts(fromType);
        trackChannelShown(fromTitle);
    }

    private void setupRecyclerView() {
        gemAdapter = new PayOptionAdapter(listStyle);
        gemAdapter.bindToRecyclerView(((RecyclerBaseBinding) binding).recyclerView);
        gemAdapter.setOnItemClickListener(this);

        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) ((RecyclerBaseBinding) binding).recyclerView.getLayoutParams();

        // Styles 0 and 2 get a two-column grid with 6dp side margins, style 1 a single column with
        // 3dp start and 12dp end, and style 3 a grid with 4dp margins; any other value leaves the
        // layout manager and margins unchanged.
        switch (listStyle) {
            case 0:
            case 2:
                ((RecyclerBaseBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(SocialApplication.getAppContext(), 2));
                layoutParams.setMarginStart(DensityUtil.dp2px(SocialApplication.getAppContext(), 6.0F));
                layoutParams.setMarginEnd(DensityUtil.dp2px(SocialApplication.getAppContext(), 6.0F));
                break;
            case 1:
                ((RecyclerBaseBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(SocialApplication.getAppContext()));
                layoutParams.setMarginStart(DensityUtil.dp2px(SocialApplication.getAppContext(), 3.0F));
                layoutParams.setMarginEnd(DensityUtil.dp2px(SocialApplication.getAppContext(), 12.0F));
                break;
            case 3:
                ((RecyclerBaseBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(SocialApplication.getAppContext(), 2));
                layoutParams.setMarginStart(DensityUtil.dp2px(SocialApplication.getAppContext(), 4.0F));
                layoutParams.setMarginEnd(DensityUtil.dp2px(SocialApplication.getAppContext(), 4.0F));
                break;
        }

        // 先加载缓存
        InBuyCacheModel cacheModel = GemCachePrefs.getInstance().getGemCache(fromType);
        // A non-empty cached list is shown at once and sets listLoaded, which stops
        // onProductsLoaded from replacing it; in Play mode billing is connected here, and the
        // listener callbacks later refresh prices.
        if (cacheModel != null) {
            ArrayList<InBuyResponse> beans = cacheModel.getList();
            if (beans != null && beans.size() > 0) {
                markProducts(beans, isInAppMode());
                listLoaded = true;
                gemAdapter.setNewData(pickTopProducts(beans));
                if (isInAppMode()) {
                    billingManager = BillingManager.getInstance(SocialApplication.getAppContext());
                    billingManager.connectWithListener(this);
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses with state loss allowed, so it can run after the host has saved its state.
        loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onProductsLoaded(BaseResponse<ArrayList<InBuyResponse>> response) {
        // Missing or empty data leaves the cache and the display untouched.
        ArrayList<InBuyResponse> beans = response.getData();
        if (beans != null && beans.size() > 0) {
            // 设置缓存
            InBuyCacheModel cacheModel = new InBuyCacheModel();
            cacheModel.setList(beans);
            cacheModel.setId(fromType);
            // Fresh data replaces the cache for this from type even while the cached copy is on
            // screen, so applyOwnedPurchases and showFallbackProducts later read this newer list.
            GemCachePrefs.getInstance().setGemCache(cacheModel);

            markProducts(beans, isInAppMode());
            if (!listLoaded) {
                gemAdapter.setNewData(pickTopProducts(beans));
            }
            // Billing is connected here only when setupRecyclerView did not already do it from the
            // cache.
            if (isInAppMode() && !listLoaded) {
                billingManager = BillingManager.getInstance(SocialApplication.getAppContext());
                billingManager.connectWithListener(this);
            }
        }
    }

    private void markProducts(ArrayList<InBuyResponse> beans, boolean google) {
        setProductFlags(beans, google, false, false);
    }

    /**
     * Sets the Play, real and fail flags on every product and appends each product id to
     * productIds; markProducts clears real and fail, while showFallbackProducts sets both.
     */
    private void setProductFlags(ArrayList<InBuyResponse> beans, boolean google, boolean real, boolean fail) {
        for (int i = 0; i < beans.size(); i++) {
            InBuyResponse bean = beans.get(i);
            bean.setGP(google);
            bean.setReal(real);
            bean.setFail(fail);
            productIds.add(bean.getPlatformProductId());
        }
    }

    @Override
    public void onPayLinkLoaded(BaseResponse<PayPalResponse> response) {
        // Missing data or an empty link is treated as a service error.
        PayPalResponse data;
        // A null response does nothing; a response with no data or an empty pay link shows the
        // service-error toast, otherwise the link opens in a web view titled with fromTitle.
        if (response != null) {
            data = response.getData();
            String link = data != null ? data.getPayLink() : null;
            if (TextUtils.isEmpty(link)) {
                IconToast.showToast(false, getString(R.string.service_error),
                        R.drawable.icon_new_fault);
            } else {
                WebViewActivity.start(SocialApplication.getAppContext(), link,
                        fromTitle);
            }
        }
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    @Override
    public void onBillingUnavailable() {
        // When the manager is connected, SKU details for all collected product ids are queried as
        // in-app products and handled by onBillingResult; otherwise the cached list is shown
        // flagged as failed.
        if (billingManager != null && billingManager.isConnected()) {
            billingManager.querySkuDetails("inapp", productIds,
                    (billingResult, skus) -> onBillingResult(billingResult, skus));
        } else {
            showFallbackProducts();
        }
    }

    @Override
    public void onProductsEmpty() {
    }

    private void onBillingResult(BillingResult billingResult, List skus) {
        LogUtils.log("BillingManager", "billingResult " + billingResult.getDebugMessage());
        // Response code 0 is the Play Billing OK code. Returned details are added to the manager's
        // list that onItemClick searches and are saved to prefs; applyOwnedPurchases then runs
        // even when none came back, reading whatever details prefs hold.
        if (billingResult.getResponseCode() == 0) {
            if (skus.size() > 0) {
                billingManager.skuDetails.addAll(skus);
                OrderSkuPrefs.getInstance().setGemSkus(skus);
            }
            applyOwnedPurchases();
            for (SkuDetails sku : (List<SkuDetails>) skus) {
                LogUtils.log("BillingManager", "skus : ok 2: " + sku.getTitle() + " price "
                        + sku.getPrice() + "\n" + sku.toString());
            }
        } else {
            // Any other code shows the failed fallback list and reports the code to the analytics
            // services.
            showFallbackProducts();
            int skus2 = billingResult.getResponseCode();
            LogUtils.log("BillingManager", "skus2222 " + skus2);
            HashMap<String, String> map = new HashMap<>();
            map.put("error_code", String.valueOf(skus2));
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "gems_purchase_failed", map);
            // af report
            AppsFlyerTracker.getInstance().trackEvent("gem_failed");
            FirebaseTracker.getInstance().trackEvent("gem_failed");
        }
    }

    @Override
    public void onPurchaseStarted() {
    }

    @Override
    public void onPurchaseFinished() {
    }

    @Override
    public void onPurchaseToConsume(Purchase purchase) {
    }

    @Override
    public void onConsumeResult(String sku, int billingResult) {
    }

    /**
     * Merges saved Play prices into the cached products and redisplays them. Outside Play mode it
     * does nothing; with no saved details it falls back to the failed list; after the first merge,
     * later calls return early.
     */
    private void applyOwnedPurchases() {
        List<SkuDetails> skuDetails = OrderSkuPrefs.getInstance().getGemSkus();
        if (!isInAppMode()) {
            return;
        }
        if (skuDetails == null || skuDetails.size() == 0) {
            showFallbackProducts();
            return;
        }
        if (purchasesRestored) {
            return;
        }
        purchasesRestored = true;

        InBuyCacheModel cacheModel = GemCachePrefs.getInstance().getGemCache(fromType);
        if (cacheModel != null && isInAppMode()) {
            ArrayList<InBuyResponse> beans = cacheModel.getList();
            if (beans != null && beans.size() > 0) {
                for (InBuyResponse bean : beans) {
                    for (SkuDetails skuDetail : skuDetails) {
                        // Product ids match SKUs case-insensitively; a matched product takes the
                        // Play price text and micro amount and is marked real and not failed,
                        // while unmatched products keep their earlier flags.
                        if (bean.getPlatformProductId().equalsIgnoreCase(skuDetail.getSku())) {
                            bean.setPrice(skuDetail.getPrice());
                            bean.setPriceAmount(skuDetail.getPriceAmountMicros());
                            bean.setGP(true);
                            bean.setReal(true);
                            bean.setFail(false);
                        }
                    }
                }
                // Writing the cache back keeps the Play prices for the next cache-first display.
                GemCachePrefs.getInstance().setGemCache(cacheModel);

                gemAdapter.setNewData(pickTopProducts(beans));
            }
        }
    }

    private void showFallbackProducts() {
        InBuyCacheModel cacheModel = GemCachePrefs.getInstance().getGemCache(fromType);
        if (cacheModel != null) {
            ArrayList<InBuyResponse> beans = cacheModel.getList();
            if (beans != null && beans.size() > 0) {
                // Every cached product is flagged real and failed, with the Play flag set by mode,
                // before it is shown.
                setProductFlags(beans, isInAppMode(), true, true);
                gemAdapter.setNewData(pickTopProducts(beans));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks that arrive before any product list has been marked are dropped.
        if (productIds.size() == 0) {
            return;
        }
        EventReporter.getInstance().reportPage("k_gem_click");
        List<InBuyResponse> list = gemAdapter.getData();
        if (list.size() > 0) {
            // position indexes the adapter data, which holds only the products chosen by
            // pickTopProducts.
            InBuyResponse bean = list.get(position);
            selectedGems = bean.getDiamond();
            HashMap<String, String> map = new HashMap<>();
            map.put("platformProductId", bean.getPlatformProductId());
            // 自己的充值列表discovery各个商品点击事件
            if (AppPrefs.getInstance().getLastClickGemsPosition() == 6) {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "gems_discovery_order", map);
            }
            else {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "gem_item", map);
            }
            // af
            Map<String, Object> map2 = new HashMap<>();
            if (isInAppMode()) {
                map2.put("af_channel",  "GOOGLE");
                // 按所点商品取ID，列表已排序截取，与productIds顺序不一致
                String productId = bean.getPlatformProductId();
                SkuDetails skuDetails = null;
                if (billingManager.skuDetails != null && billingManager.skuDetails.size() > 0) {
                    for (int i = 0; i < billingManager.skuDetails.size(); i++) {
                        SkuDetails details = billingManager.skuDetails.get(i);
                        if (TextUtils.equals(productId, details.getSku())) {
                            skuDetails = details;
                            break;
                        }
                    }
                }
                // A product with no matching SKU detail shows an error toast and returns before
                // the AppsFlyer, Firebase or analytics click events are sent.
                if (skuDetails == null) {
                    IconToast.showToast(false, getResources().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
                    return;
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The analysis source is pushed onto the navigation stack just before the Play
                    // purchase flow starts; without an activity neither happens.
                    NavigationStacks.getInstance().pushName(analysisSource);
                    billingManager.launchPurchaseFlow(activity, skuDetails, null);
                }
            } else {
                map2.put("af_channel", fromTitle);
                String productId = bean.getPlatformProductId();
                ((PayContract.Presenter) presenter).createOrder(productId, bean.getId(), analysisSource, showKeepDialog ? 1 : 0);
                loadingDialog.show();
            }
            if (!TextUtils.isEmpty(analysisSource)) {
                map2.put("source", analysisSource);
            }
            if (showKeepDialog) {
                map2.put("sub_source", "keep_gems");
            }
            // The same parameter map goes to all three trackers.
            AppsFlyerTracker.getInstance().trackEventWithParams("gem_click", map2);
            FirebaseTracker.getInstance().trackEventWithParams("gem_click", map2);
            AnalyticsTracker.getInstance().trackEventWithParams("gem_click", map2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseFailedEvent event) {
        // Shows the pay-failure toast on the main thread for each posted PurchaseFailedEvent, with
        // duration 0.
        ToastUtils.makeText(SocialApplication.getAppContext(),
                R.string.toast_pay_failure, 0).show();
    }

    private boolean isInAppMode() {
        return fromType == 1;
    }

    private void trackChannelShown(String from) {
        // Nothing is reported when there is no title.
        if (TextUtils.isEmpty(from)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", from);
        MobclickAgent.onEventObject(SocialApplication.getAppContext(), "gem_pay_channel_show", params);
        // para report: af
        AppsFlyerTracker.getInstance().trackEventWithParams("gem_pay_channel_show", params);
    }

    @Override
    public void onMessageEvent(String event) {
        super.onMessageEvent(event);
        // Only the SHOW_KEEP_DIALOG message is handled here, and nothing in this class clears the
        // flag afterwards.
        if (TextUtils.equals("SHOW_KEEP_DIALOG", event)) {
            showKeepDialog = true;
        }
    }

    /**
     * Sorts the list in place by total gems, largest first, and returns a view of its last two
     * entries, so the two smallest totals are shown. For totals 500, 100 and 300 the order becomes
     * 500, 300, 100 and the view holds 300 and 100; a null or empty list is returned unchanged.
     */
    private List<InBuyResponse> pickTopProducts(ArrayList<InBuyResponse> list) {
        if (list == null || list.size() == 0) {
            return list;
        }
        Collections.sort(list, (o1, o2) -> compare(o1, o2));
        int limit = Math.min(2, list.size());
        return list.subList(list.size() - limit, list.size());
    }

    /**
     * Orders by diamond plus giveaway diamond, largest first; a null o1 sorts before the other
     * element, and a null o2 sorts after a non-null o1.
     */
    private static int compare(InBuyResponse o1, InBuyResponse o2) {
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        int c = Integer.compare(o1.getDiamond() + o1.getGiveAwayDiamond(),
                o2.getDiamond() + o2.getGiveAwayDiamond());
        if (c < 0) {
            return 1;
        } else if (c > 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
