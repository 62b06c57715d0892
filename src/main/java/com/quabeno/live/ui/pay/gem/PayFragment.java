/*
 * Shows a grid or list of gem products and starts a purchase when one is tapped. Products come
 * first from the GemCachePrefs cache for this type, then from the presenter's loadProducts reply
 * in onProductsLoaded, which also refreshes that cache. When billing is enabled, the fragment
 * connects BillingManager, queries store details for the collected productIds, stores them, and
 * copies store prices onto the cached products; failures fall back to the cached list flagged as
 * failed. Otherwise a tap asks the presenter to create an order, and the returned pay link opens
 * in a web view. Taps and failures are reported to several analytics trackers.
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
import com.quabeno.live.data.cache.InBuyCacheModel;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.GemCachePrefs;
import com.quabeno.live.config.OrderSkuPrefs;
import com.quabeno.live.databinding.RecyclerFrameBaseBinding;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.InBuyResponse;
import com.quabeno.live.network.bean.PayPalResponse;
import com.quabeno.live.ui.pay.BillingManager;
import com.quabeno.live.ui.pay.adapter.PayItemAdapter;
import com.quabeno.live.ui.pay.contract2.PayContract;
import com.quabeno.live.ui.pay.order.OrderPresenter;
import com.quabeno.live.ui.subscription.PurchaseFailedEvent;
import com.quabeno.live.util.EventReporter;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.ToastUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.LoadingDialog;
import com.quabeno.live.widget.inapp.DensityUtil;
import com.quabeno.stats.analytics.tracker.AnalyticsTracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the billing manager's listener and the adapter's click listener,
 * so all three feed into the same fields.
 */
public class PayFragment extends BaseMvpFragment implements com.quabeno.live.ui.pay.BillingManager.BillingListener, PayContract.View2, BaseQuickAdapter.OnItemClickListener {

    /**
     * Keys the gem cache, is passed to loadProducts and decides isBillingEnabled.
     */
    private int fromType;
    private PayItemAdapter gemAdapter;
    /**
     * Platform ids appended by every setProductFlags call in list order; they are sent to the
     * store query and read by click position, and while empty, clicks do nothing.
     */
    private List<String> productIds = new ArrayList<>();
    private com.quabeno.live.ui.pay.BillingManager billingManager;
    private LoadingDialog loadingDialog;

    private String fromTitle;
    private String analysisSource;

    /**
     * Diamond count of the last tapped product, set in onItemClick.
     */
    private int selectedGemCount;

    /**
     * Layout style from the arguments; 0 when the three-argument newInstance was used.
     */
    private int fromStyle;

    /**
     * Set once a SHOW_KEEP_DIALOG message arrives and never cleared here; it tags orders and click
     * analytics.
     */
    private boolean keepDialogShown;

    /**
     * True when setupAdapter already showed cached products and connected billing, so
     * onProductsLoaded neither replaces the list nor connects again.
     */
    private boolean cachedDataLoaded;

    /**
     * Makes restorePurchases copy store prices onto the cache at most once per fragment instance.
     */
    private boolean purchasesApplied;

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    /**
     * Leaves from_style unset, so onFirstVisible reads 0 and setupAdapter uses a three-column grid
     * with no extra margins.
     */
    public static PayFragment newInstance(int type, String title, String source) {
        PayFragment payFragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", type);
        bundle.putString("from_title", title);
        bundle.putString("ANALYSIS_SOURCE", source);
        payFragment.setArguments(bundle);
        return payFragment;
    }

    /**
     * For example, style 5 gives a single-column list with 6dp start and 12dp end margins.
     */
    public static PayFragment newInstance(int type, String title, String source, int style) {
        PayFragment payFragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", type);
        bundle.putString("from_title", title);
        bundle.putString("ANALYSIS_SOURCE", source);
        bundle.putInt("from_style", style);
        payFragment.setArguments(bundle);
        return payFragment;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Keys missing from the bundle read as 0 or null; with no arguments at all, every field
        // keeps its default.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.fromType = arguments.getInt("from_type");
            this.fromTitle = arguments.getString("from_title");
            this.analysisSource = arguments.getString("ANALYSIS_SOURCE");
            this.fromStyle = arguments.getInt("from_style");
        }
    }

    /**
     * The fragment casts the presenter back to PayContract.Presenter when loading products and
     * creating orders.
     */
    protected PayContract.Presenter newPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView(View view) {
        // Created before any click can call show() or the presenter can call hideLoading.
        this.loadingDialog = LoadingDialog.newInstance(getChildFragmentManager());
        // Must run before loadProducts, because onProductsLoaded writes into gemAdapter.
        setupAdapter();
        ((PayContract.Presenter) this.presenter).loadProducts(this.fromType);
        trackChannelShown(this.fromTitle);
    }

    private void setupAdapter() {
        this.gemAdapter = new PayItemAdapter(this.fromStyle);
        this.gemAdapter.bindToRecyclerView(((RecyclerFrameBaseBinding) this.binding).recyclerView);
        this.gemAdapter.setOnItemClickListener(this);
        // Styles -1 to 3 get a three-column grid and 4 to 6 a single-column list; any other value
        // leaves the layout manager unset here.
        switch (this.fromStyle) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 3:
                ((RecyclerFrameBaseBinding) this.binding).recyclerView.setLayoutManager(new GridLayoutManager(SocialApplication.getAppContext(), 3));
                break;
            case 4:
            case 5:
            case 6:
                ((RecyclerFrameBaseBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(SocialApplication.getAppContext()));
                break;
        }
        // Only positive styles get the 6dp start and 12dp end margins; the cast requires the
        // recycler view's parent to be a FrameLayout.
        if (this.fromStyle > 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((RecyclerFrameBaseBinding) this.binding).recyclerView.getLayoutParams();
            layoutParams.setMarginStart(DensityUtil.dip2px(SocialApplication.getAppContext(), 6.0f));
            layoutParams.setMarginEnd(DensityUtil.dip2px(SocialApplication.getAppContext(), 12.0f));
        }
        // Show the cached product list right away, before the server answers
        InBuyCacheModel gemCache = GemCachePrefs.getInstance().getGemCache(this.fromType);
        // When this type's cache holds products, they are shown with real and fail cleared, and
        // billing connects at once instead of waiting for the server.
        if (gemCache != null) {
            ArrayList<InBuyResponse> list = gemCache.getList();
            if (list != null && list.size() > 0) {
                setProductFlags(list, isBillingEnabled());
                this.cachedDataLoaded = true;
                this.gemAdapter.setNewData(list);
                if (isBillingEnabled()) {
                    this.billingManager = com.quabeno.live.ui.pay.BillingManager.getInstance(SocialApplication.getAppContext());
                    this.billingManager.connectWithListener(this);
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog that onItemClick opens when an order is created.
        this.loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onProductsLoaded(BaseResponse<ArrayList<InBuyResponse>> baseResponse) {
        // A null or empty list leaves both the screen and the cache untouched.
        ArrayList<InBuyResponse> data = baseResponse.getData();
        if (data != null && data.size() > 0) {
            // The fresh list replaces this type's cache, so setupAdapter on the next visit shows
            // it.
            InBuyCacheModel cacheModelA = new InBuyCacheModel();
            cacheModelA.setList(data);
            cacheModelA.setId(this.fromType);
            GemCachePrefs.getInstance().setGemCache(cacheModelA);
            setProductFlags(data, isBillingEnabled());
            // If cached products are already on screen they stay, and the store prices later
            // merged into the cached list decide what is shown.
            if (!this.cachedDataLoaded) {
                this.gemAdapter.setNewData(data);
            }
            if (isBillingEnabled()) {
                if (!this.cachedDataLoaded) {
                    this.billingManager = com.quabeno.live.ui.pay.BillingManager.getInstance(SocialApplication.getAppContext());
                    this.billingManager.connectWithListener(this);
                }
            }
        }
    }

    /**
     * Both overloads append every product's id to productIds, so a cached list followed by a
     * server list leaves the cached ids first.
     */
    private void setProductFlags(ArrayList<InBuyResponse> list, boolean gp) {
        setProductFlags(list, gp, false, false);
    }

    /**
     * Sets the same gp, real and fail values on every item; the short form passes false for real
     * and fail, while showDefaultProducts passes true for both.
     */
    private void setProductFlags(ArrayList<InBuyResponse> list, boolean gp, boolean real, boolean fail) {
        for (int i = 0; i < list.size(); i++) {
            InBuyResponse buyResponse = list.get(i);
            buyResponse.setGP(gp);
            buyResponse.setReal(real);
            buyResponse.setFail(fail);
            this.productIds.add(buyResponse.getPlatformProductId());
        }
    }

    @Override
    public void onPayLinkLoaded(BaseResponse<PayPalResponse> baseResponse) {
        // A null response is ignored without feedback.
        if (baseResponse != null) {
            // Missing data or an empty link is treated as a service error.
            String payLink = baseResponse.getData() == null ? null : baseResponse.getData().getPayLink();
            if (TextUtils.isEmpty(payLink)) {
                ToastUtils2.show(false, getString(R.string.service_error), R.drawable.icon_new_fault);
                return;
            }
            // The page opens with the fragment's title, started from the application context.
            WebViewActivity.start(SocialApplication.getAppContext(), payLink, this.fromTitle);
        }
    }

    @Override
    public Context getContext2() {
        // Returns the activity field rather than the application context used elsewhere in this
        // class.
        return this.activity;
    }

    @Override
    public void onBillingUnavailable() {
        // Without a connected manager the cached list is shown with real and fail set; otherwise
        // store details are requested for every collected product id.
        if (this.billingManager == null || !this.billingManager.isConnected()) {
            showDefaultProducts();
        } else {
            // "inapp" selects one-time products, and the reply is handled by onPurchasesUpdated.
            this.billingManager.querySkuDetails("inapp", this.productIds, (billingResult, list) -> onPurchasesUpdated(billingResult, list));
        }
    }

    private void onPurchasesUpdated(BillingResult billingResult, List list) {
        LogUtils.log("BillingManager", "billingResult " + billingResult.getDebugMessage());
        // Response code 0 is the billing library's OK.
        if (billingResult.getResponseCode() == 0) {
            if (list.size() > 0) {
                // Details go into the manager's shared skuDetails, which onItemClick searches, and
                // into OrderSkuPrefs, which restorePurchases reads back.
                this.billingManager.skuDetails.addAll(list);
                OrderSkuPrefs.getInstance().setGemSkus(list);
            }
            // Runs even when the store returned no details, in which case details stored earlier,
            // if any, are used.
            restorePurchases();
            for (SkuDetails sku : (List<SkuDetails>) list) {
                LogUtils.log("BillingManager", "skus : ok 2: " + sku.getTitle() + " price " + sku.getPrice() + "\n" + sku.toString());
            }
            return;
        }
        // Any other code, for example 3, shows the cached list as failed and reports error_code
        // "3" to Umeng, then sends gem_failed to AppsFlyer and Firebase.
        showDefaultProducts();
        int responseCode = billingResult.getResponseCode();
        LogUtils.log("BillingManager", "skus2222 " + responseCode);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("error_code", String.valueOf(responseCode));
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "gems_purchase_failed", hashMap);
        AppsFlyerTracker.getInstance().trackEvent2("gem_failed");
        FirebaseTracker.getInstance().trackEvent("gem_failed");
    }

    private void restorePurchases() {
        // These stored details, not the query's own result, drive the price merge below.
        List<SkuDetails> gemSkus = OrderSkuPrefs.getInstance().getGemSkus();
        if (!isBillingEnabled()) {
            return;
        }
        if (gemSkus != null && gemSkus.size() != 0) {
            // After the first merge, later calls skip it, even if fresher details were stored.
            if (!this.purchasesApplied) {
                this.purchasesApplied = true;
                InBuyCacheModel gemCache = GemCachePrefs.getInstance().getGemCache(this.fromType);
                if (gemCache != null && isBillingEnabled()) {
                    ArrayList<InBuyResponse> list = gemCache.getList();
                    if (list != null && list.size() > 0) {
                        // Copy the store prices onto the matching cached products
                        Iterator<InBuyResponse> productIterator = list.iterator();
                        while (productIterator.hasNext()) {
                            InBuyResponse product = productIterator.next();
                            Iterator<SkuDetails> skuIterator = gemSkus.iterator();
                            while (true) {
                                if (!skuIterator.hasNext()) {
                                    break;
                                }
                                SkuDetails sku = skuIterator.next();
                                // Ids match case-insensitively, so a cached gem_100 takes the
                                // price and micros of store sku GEM_100; products with no match
                                // keep their earlier flags.
                                if (product.getPlatformProductId().equalsIgnoreCase(sku.getSku())) {
                                    product.setPrice(sku.getPrice());
                                    product.setPriceAmount(sku.getPriceAmountMicros());
                                    product.setGP(true);
                                    product.setReal(true);
                                    product.setFail(false);
                                }
                            }
                        }
                        // Saving the merged list means the next cached display already shows store
                        // prices.
                        GemCachePrefs.getInstance().setGemCache(gemCache);
                        this.gemAdapter.setNewData(list);
                    }
                }
            }
        } else {
            // With no stored store details, the cached list is shown as failed.
            showDefaultProducts();
        }
    }

    private void showDefaultProducts() {
        InBuyCacheModel gemCache = GemCachePrefs.getInstance().getGemCache(this.fromType);
        if (gemCache != null) {
            ArrayList<InBuyResponse> list = gemCache.getList();
            if (list != null && list.size() > 0) {
                // Every cached product gets real and fail set to true, with gp following the
                // billing check.
                setProductFlags(list, isBillingEnabled(), true, true);
                this.gemAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks do nothing until at least one product id has been collected.
        if (this.productIds.size() != 0) {
            EventReporter.getInstance().reportPage("k_gem_click");
            List<InBuyResponse> items = this.gemAdapter.getData();
            if (items.size() > 0) {
                // position indexes the adapter data here and productIds further below.
                InBuyResponse buyResponse = items.get(position);
                this.selectedGemCount = buyResponse.getDiamond();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("platformProductId", buyResponse.getPlatformProductId());
                // The event name depends on whether the stored last-click position equals 6.
                if (AppPrefs.getInstance().getLastClickGemsPosition() == 6) {
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "gems_discovery_order", hashMap);
                } else {
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "gem_item", hashMap);
                }
                Map<String, Object> map = new HashMap<>();
                if (isBillingEnabled()) {
                    map.put("af_channel", "GOOGLE");
                    String productId = this.productIds.get(position);
                    SkuDetails selectedSku = null;
                    // Find the store details for the clicked product
                    if (!(this.billingManager.skuDetails == null || this.billingManager.skuDetails.size() <= 0)) {
                        int index = 0;
                        while (true) {
                            if (index >= this.billingManager.skuDetails.size()) {
                                break;
                            }
                            SkuDetails candidate = this.billingManager.skuDetails.get(index);
                            if (TextUtils.equals(productId, candidate.getSku())) {
                                selectedSku = candidate;
                                break;
                            }
                            index++;
                        }
                    }
                    if (selectedSku == null) {
                        ToastUtils2.show(false, getResources().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
                        return;
                    }
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // The analysis source is pushed just before the store flow starts; without
                        // an activity neither happens, but the analytics below still fire.
                        NavigationStacks.getInstance().pushName(this.analysisSource);
                        this.billingManager.launchPurchaseFlow(activity, selectedSku, null);
                    }
                } else {
                    map.put("af_channel", this.fromTitle);
                    String platformProductId = buyResponse.getPlatformProductId();
                    ((PayContract.Presenter) this.presenter).createOrder(platformProductId, buyResponse.getId(), this.analysisSource, this.keepDialogShown ? 1 : 0);
                    this.loadingDialog.show();
                }
                // The same map goes to three trackers, with source and sub_source added only when
                // set.
                if (!TextUtils.isEmpty(this.analysisSource)) {
                    map.put("source", this.analysisSource);
                }
                if (this.keepDialogShown) {
                    map.put("sub_source", "keep_gems");
                }
                AppsFlyerTracker.getInstance().trackEventWithParams("gem_click", map);
                FirebaseTracker.getInstance().trackEvent("gem_click", map);
                AnalyticsTracker.getInstance().trackEvent("gem_click", map);
            }
        }
    }

    /**
     * Delivered on the main thread, so the toast is shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseFailedEvent purchaseFailedEvent) {
        ToastUtils.makeText(SocialApplication.getAppContext(), R.string.toast_pay_failure, 0).show();
    }

    // Google Play billing is used only for from_type 1
    private boolean isBillingEnabled() {
        return this.fromType == 1;
    }

    /**
     * No event is sent when the title is null or empty.
     */
    private void trackChannelShown(String title) {
        if (!TextUtils.isEmpty(title)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("title", title);
            MobclickAgent.onEventObject(SocialApplication.getAppContext(), "gem_pay_channel_show", hashMap);
            AppsFlyerTracker.getInstance().trackEventWithParams("gem_pay_channel_show", hashMap);
        }
    }

    @Override
    public void onMessageEvent(String message) {
        super.onMessageEvent(message);
        // Only this exact message sets keepDialogShown; the base class still handles every message
        // first.
        if (TextUtils.equals("SHOW_KEEP_DIALOG", message)) {
            this.keepDialogShown = true;
        }
    }

    @Override
    public void onPurchaseStarted() {

    }

    @Override
    public void onPurchaseFinished() {

    }

    @Override
    public void onProductsEmpty() {

    }

    @Override
    public void onPurchaseToConsume(Purchase purchase) {
    }

    @Override
    public void onConsumeResult(String token, int code) {
    }
}
