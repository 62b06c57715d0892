/*
 * Runs the VIP subscription screen: an auto-scrolling banner carousel with page dots, a pulsing
 * guide view, and a pager of payment-channel fragments built from payment configs. Configs come
 * from a local cache first and then from the presenter's reply. The continue button finds the
 * active fragment and, by its from-type, starts Google Play billing, a gem exchange or a web
 * order. Results return through the PayView callbacks and EventBus events. Every close path goes
 * through the overridden finish, which tracks the close, may show an interstitial ad and posts a
 * string event.
 */
package com.quabeno.live.ui.subscription;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.booking.rtlviewpager.RtlViewPager;
import com.bumptech.glide.Glide;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.ads.AdManager2;
import com.quabeno.live.ads.AdProvider;
import com.quabeno.live.ads.RandomUtil;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.base.common.web.WebViewActivity;
import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.VipCachePrefs;
import com.quabeno.live.feature.FeatureConfig;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.PayPalResponse;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.quabeno.live.network.bean.SubscriptionResponse;
import com.quabeno.live.ui.adsgetcoin.ADGetCoinActivity;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.dialog.PayKeepDialog;
import com.quabeno.live.ui.order.OrderRecordsActivity;
import com.quabeno.live.ui.pay.PayTabViews;
import com.quabeno.live.ui.pay.contract.PayContract;
import com.quabeno.live.ui.pay.presenter.PayPresenterImpl;
import com.quabeno.live.ui.subscription.adapter.DetailBannerAdapter;
import com.quabeno.live.ui.subscription.fragment.SubscriptionFragment;
import com.quabeno.live.ui.wallets.ChannelSelectEvent;
import com.quabeno.live.ui.wallets.PayChannelDialog;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.EventReporter;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.LoadingDialog;
import com.quabeno.live.widget.tab.CustomTabLayout;
import com.quabeno.live.widget.tab.TabItem;
import com.quabeno.stats.analytics.tracker.AnalyticsTracker;
import com.cloud.im.log.ImLog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the page-change listener of the banner pager only and as the view for the pay presenter.
 * The payment pager gets its own listener in setupProducts.
 */
public class SubscriptionActivity2 extends BaseMvpActivity implements ViewPager.OnPageChangeListener, PayContract.PayView {

    private ConstraintLayout continueLayout;
    private RtlViewPager payViewPager;
    private List<TabItem> tabItems;
    private SmartTabLayout tabLayout;
    private ImageView closeButton;
    private ImageView orderButton;
    private List<PaymentConfigResponse.PaymentConfig> productList;
    /**
     * Channel type to open first. The default -1 means no preference, which leaves the pager on
     * page 0.
     */
    private int startType = -1;
    private ArrayList<Fragment> fragments;
    private LoadingDialog loadingDialog;
    /**
     * Entry position read from the "POSITION" extra. It is used for tracking, as the starting
     * banner slot, and as the marker value 10000 for the new-user window events.
     */
    private int position;
    private ValueAnimator pulseAnimator;
    private RtlViewPager bannerPager;
    private LinearLayout dotContainer;
    /**
     * Banner ids shown in the carousel. Ids 0 to 5 are always present; 6 and 7 are added
     * conditionally, giving six to eight entries.
     */
    private List<Integer> bannerIds;
    private DetailBannerAdapter bannerAdapter;
    /**
     * Handle of the 3-second banner ticker. It is disposed before each restart and on pause or
     * destroy.
     */
    private io.reactivex.disposables.Disposable timerDisposable;

    /**
     * Returns a fresh PayPresenterImpl from newPresenter.
     */
    @Override
    protected BasePresenter updateSecureFlag() {
        return newPresenter();
    }

    /**
     * The style comes from the "intent_style" extra, and anything outside 1..3 falls back to 1.
     * For example, an extra of 5 becomes style 1. Without an intent, the field default of 1 stays.
     */
    @Override
    protected void onCreate(@Nullable Bundle arg0) {
        if (getIntent() != null) {
            style = getIntent().getIntExtra("intent_style", 1);
            if (style < 1 || style > 3) {
                // 无效的type
                style = 1;
            }
        }

        // The style is settled before super.onCreate so that getLayoutId, which switches on it,
        // sees the final value if the base setup asks for the layout.
        super.onCreate(arg0);
        overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    }

    private ConstraintLayout paymentMethodLayout;
    private TextView channelNameText;
    private ImageView paymentImage;
    /**
     * Set when cached configs built the pager in initView. Later, onPaymentConfig then only
     * refreshes the cache and does not rebuild the pages.
     */
    private boolean hasProducts;
    private int style = 1;
    /**
     * Title of the fragment chosen for a web order. onOrderCreated passes it to
     * WebViewActivity.start alongside the pay link.
     */
    private String pendingPayUrl;
    private CustomDialog exchangeDialog;
    private PayKeepDialog keepVipDialog;
    /**
     * Becomes true the first time the keep-VIP dialog is shown and never resets. Later orders are
     * then tagged "keep_vip" and sent with flag 1 to createOrder.
     */
    private boolean keepVip;
    private String source;

    /**
     * Sends the show tracking, binds views, builds the banner, wires the buttons and asks the
     * presenter for payment configs. Cached configs are shown straight away, so the pager can be
     * filled before the network reply arrives. position and startType only hold intent values here
     * if initData has already run.
     */
    @Override
    protected void initView() {

        NavigationStacks.getInstance().pushIndex(0);
        // The page name popped from NavigationStacks becomes the source. When it is empty, the
        // "source" key is left out of every event map.
        source = NavigationStacks.getInstance().popPage();

        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("position", String.valueOf(position));

        if (!TextUtils.isEmpty(source)) {
            eventMap.put("source", source);
        }
        AppPrefs.getInstance().setLastClickVipPosition(position);

        MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_show", eventMap);
        AppsFlyerTracker.getInstance().trackEvent2("vip_show");
        FirebaseTracker.getInstance().trackEventWithStringParams("vip_show", eventMap);
        AnalyticsTracker.getInstance().trackEventWithParams("vip_show", eventMap);

        EventReporter.getInstance().reportPage("k_vip_show");

        setTransparentStatusBar();
        bannerPager = findViewById(R.id.view_pager);
        dotContainer = findViewById(R.id.dot_container);

        tabLayout = findViewById(R.id.tab_layout);
        payViewPager = findViewById(R.id.pay_view_pager);
        continueLayout = findViewById(R.id.cl_continue);
        closeButton = findViewById(R.id.img_close);
        orderButton = findViewById(R.id.img_order);
        guideView = findViewById(R.id.view_guide);

        paymentMethodLayout = findViewById(R.id.cl_payment_method);
        paymentImage = findViewById(R.id.img_payment);
        channelNameText = findViewById(R.id.tv_channel_name);

        initBannerPager();

        closeButton.setOnClickListener(this::onCloseClick);
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
        continueLayout.setOnClickListener(this::onContinueClick);
        ((PayContract.PayPresenter) presenter).requestPaymentConfig(2);


        // A non-empty cache builds the pages now and sets hasProducts. A null or empty cache
        // leaves the build to onPaymentConfig.
        ArrayList<PaymentConfigResponse.PaymentConfig> paymentConfigs = VipCachePrefs.getInstance().getVipChannelCache();
        if (paymentConfigs != null && paymentConfigs.size() > 0) {
            hasProducts = true;
            setupProducts(paymentConfigs);
        }


        startPulseAnimation();

        orderButton.setOnClickListener(this::onOrderClick);
    }

    /**
     * When the close-window switch equals 1, closing shows the retention dialog instead of
     * finishing. handleBackPressed follows the same rule.
     */
    private void onCloseClick(View v) {
        if (AppPrefs.getInstance().getBuyVipCloseWindowsSwitch() == 1) {
            showKeepVipDialog();
        } else {
            finish();
        }
    }

    private void onOrderClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "order_vip_click");
        OrderRecordsActivity.start(SubscriptionActivity2.this);
    }

    /**
     * The dialog is created once with code 1001 and reused. Each show marks keepVip and pushes
     * index 1 onto NavigationStacks.
     */
    private void showKeepVipDialog() {
        if (keepVipDialog == null) {
            keepVipDialog = PayKeepDialog.newInstance(getSupportFragmentManager(), 1001);
            keepVipDialog.setListener(this::onKeepVipConfirm);
        }
        keepVipDialog.show();
        keepVip = true;
        NavigationStacks.getInstance().pushIndex(1);
    }

    /**
     * Confirming in the retention dialog dismisses it and leaves through finish, so the close
     * tracking and the ad check still run.
     */
    private void onKeepVipConfirm(View v) {
        keepVipDialog.dismiss();
        finish();
    }

    /**
     * Drives the guide view from scale 1 to 1.4 every second, restarting forever. maxWidth is 88%
     * of the screen width minus 20dp; for example, a 1000px-wide screen gives 880px minus
     * dpToPx(20). The layout params object is read once and mutated on every frame, and the cast
     * needs guideView to sit inside a ConstraintLayout.
     */
    private void startPulseAnimation() {
        float maxScale = 1.4f;

        float maxWidth = DisplayUtils.getScreenWidth() * 0.88f - DisplayUtils.dpToPx(20);
        pulseAnimator = ValueAnimator.ofFloat(1f, maxScale);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideView.getLayoutParams();
        pulseAnimator.addUpdateListener(animation -> {
            updateGuideAnimation(maxScale, maxWidth, 45, layoutParams, animation);
        });
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.start();
    }

    /**
     * For an animated value v, width = (v − 1) × dpToPx((int)(45 × v)) + maxWidth, height =
     * maxWidth / 335 × 45 × v, and alpha = (1.4 − v) × 1.2. At v = 1 the view is maxWidth wide,
     * maxWidth × 45 / 335 high, at alpha 0.48. At v = 1.2 it is 0.2 × dpToPx(54) wider, 1.2 times
     * as high, at alpha 0.24. Alpha reaches 0 as v approaches 1.4.
     */
    private void updateGuideAnimation(float maxScale, float maxWidth, int maxHeight, ConstraintLayout.LayoutParams layoutParams, ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        layoutParams.width = (int) ((animatedValue - 1) * DisplayUtils.dpToPx((int) (maxHeight * animatedValue)) + maxWidth);
        layoutParams.height = (int) (maxWidth / 335 * 45 * animatedValue);

        guideView.setAlpha((maxScale - animatedValue) * 1.2f);
        guideView.setLayoutParams(layoutParams);
    }

    private ImageView guideView;

    /**
     * Handles only the first fragment reporting isActive, then breaks out. A from-type of 1 goes
     * to Google billing, 10 to gems, and any other value to a web order tagged PAYPAL. If no
     * fragment is active, nothing is bought or tracked beyond the page report and the new-user
     * confirm events.
     */
    private void onContinueClick(View v) {

        EventReporter.getInstance().reportPage("k_vip_click");

        if (position == 10000) {
            FirebaseTracker.getInstance().trackEvent("vip_buy_new_user_window_confirm");
            AnalyticsTracker.getInstance().trackEvent("vip_buy_new_user_window_confirm");
        }

        Map<String, Object> eventMap = new HashMap<>();

        // Before any config has built the pages, the click does nothing more.
        if (fragments == null || fragments.size() == 0) {
            return;
        }

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SubscriptionFragment) {
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) fragment;
                if (subscriptionFragment.isActive()) {
                    if (subscriptionFragment.getFromType() == 1) {
                        eventMap.put("af_channel", "GOOGLE");
                        payWithGoogle(subscriptionFragment);
                    } else if (subscriptionFragment.getFromType() == 10) {
                        eventMap.put("af_channel", "Gaga");
                        payWithGems(subscriptionFragment);
                    } else {
                        eventMap.put("af_channel", "PAYPAL");
                        // Saved before the order request because the order reply arrives later, in
                        // onOrderCreated.
                        pendingPayUrl = subscriptionFragment.getFromTitle();
                        payWithPaypal(subscriptionFragment);
                    }

                    if (!TextUtils.isEmpty(source)) {
                        eventMap.put("source", source);
                    }

                    if (keepVip) {
                        eventMap.put("sub_source", "keep_vip");
                    }

                    // vip_click is sent after dispatch even when the pay method stopped early with
                    // an error toast.
                    AppsFlyerTracker.getInstance().trackEventWithParams("vip_click", eventMap);
                    FirebaseTracker.getInstance().trackEventWithParams("vip_click", eventMap);
                    AnalyticsTracker.getInstance().trackClickWithParams("vip_click", eventMap);
                    break;
                }
            }
        }
    }

    /**
     * Needs a selected product; otherwise it shows the service-error toast. The exchange is keyed
     * by the product's id, not its platform id. The outcome arrives in onExchangeResult.
     */
    private void payWithGems(SubscriptionFragment subscriptionFragment) {
        if (subscriptionFragment == null) {
            ToastUtils2.show(false, getResources().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
            return;
        }
        SubscriptionResponse model = subscriptionFragment.getSelectedProduct();
        if (model == null) {
            ToastUtils2.show(false, getResources().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
            return;
        }

        MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_gem_continue");
        trackContinueClick(model.getPlatformProductId());

        ((PayContract.PayPresenter) presenter).exchangeVip(model.getId());
        loadingDialog.show();
    }

    /**
     * Sends the platform product id, the product id, the source, and 1 or 0 depending on whether
     * the retention dialog was shown. The pay link comes back in onOrderCreated.
     */
    private void payWithPaypal(SubscriptionFragment subscriptionFragment) {
        if (subscriptionFragment == null) {
            ToastUtils2.show(false, getResources().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
            return;
        }
        SubscriptionResponse model = subscriptionFragment.getSelectedProduct();
        if (model == null) {
            ToastUtils2.show(false, getResources().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
            return;
        }

        trackContinueClick(model.getPlatformProductId());

        ((PayContract.PayPresenter) presenter).createOrder(model.getPlatformProductId(), model.getId(), source, keepVip ? 1 : 0);
        loadingDialog.show();
    }

    /**
     * Builds three lists that stay index-aligned: fragments, tabItems and productList. Page i, tab
     * i and product i therefore describe the same channel, which onPayChannelSelectEvent and
     * getPageTitle rely on. Each call replaces all three lists, while empty data returns early and
     * keeps the current pages.
     */
    private void setupProducts(ArrayList<PaymentConfigResponse.PaymentConfig> data) {
        if (data.size() == 0) {
            return;
        }
        tabItems = new ArrayList<>();
        productList = new ArrayList<>();
        fragments = new ArrayList<>();

        Set<String> sdkSet = AppPrefs.getInstance().getPaySdkList();

        for (int i = 0; i < data.size(); i++) {
            PaymentConfigResponse.PaymentConfig paymentConfig = data.get(i);
            // Configs with interface type 1 are dropped unless their channel type, as a string, is
            // in the stored pay SDK set. Other interface types are always kept.
            if (paymentConfig.getInterfaceType() == 1) {
                if (!sdkSet.contains(String.valueOf(paymentConfig.getChannelType()))) {
                    continue;
                }
            }
            String channelName = paymentConfig.getChannelName();

            fragments.add(SubscriptionFragment.newInstance(paymentConfig.getChannelType(), channelName, style));
            TabItem tabItem = new TabItem();
            tabItem.setIconUrl(paymentConfig.getChannelIcon());
            tabItem.setBackgroundColor(paymentConfig.getBackgroundColor());
            tabItem.setSubChannelType(paymentConfig.getSubChannelType());
            tabItem.setTitle(paymentConfig.getChannelName());
            tabItem.setHot(paymentConfig.getIsHot());
            tabItems.add(tabItem);

            productList.add(paymentConfig);
        }

        SubscriptionPagerAdapter pagerAdapter = new SubscriptionPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        payViewPager.setOffscreenPageLimit(2);
        payViewPager.setAdapter(pagerAdapter);

        // Picks the index of the first entry in the unfiltered data list whose channel type equals
        // startType. With no match, including the default -1, page 0 is used.
        int position = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getChannelType() == startType) {
                position = i;
                break;
            }
        }
        payViewPager.setCurrentItem(position);
        payViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Styles 1 and 2 show a tab strip bound to the pager. Style 3 hides the tabs behind a
        // single payment-method row that opens the channel dialog.
        switch (style) {
            case 1:
            case 2:
            case 4:
            case 5:
                PayTabViews.setupTabs(tabLayout, tabItems);
                tabLayout.setViewPager(payViewPager);
                break;

            case 3:
            case 6:
                if (productList.size() > 0) {
                    // Marks the first product as selected in the list that PayChannelDialog
                    // receives. The row icon uses a bundled resource when getIconResId returns a
                    // positive id, and otherwise loads the channel icon with Glide.
                    productList.get(0).setSelected(true);
                    int iconResId = CustomTabLayout.getIconResId(productList.get(0).getSubChannelType());
                    if (iconResId > 0) {
                        paymentImage.setImageResource(iconResId);
                    } else {
                        Glide.with(this)
                                .load(productList.get(0).getChannelIcon())
                                .into(paymentImage);
                    }
                    channelNameText.setText(productList.get(0).getChannelName());

                    paymentMethodLayout.setOnClickListener(this::onWalletClick);
                }
                break;
            default:
                break;

        }
    }

    /**
     * The cast holds because setupProducts always assigns an ArrayList. The user's choice comes
     * back as a ChannelSelectEvent.
     */
    private void onWalletClick(View v) {
        PayChannelDialog.newInstance(getSupportFragmentManager(), (ArrayList<PaymentConfigResponse.PaymentConfig>) productList)
                .show();
    }

    /**
     * A missing extra gives POSITION 0 and START_TYPE -1. Any exception, such as a null intent, is
     * printed and leaves the field defaults in place.
     */
    @Override
    protected void initData() {
        super.initData();
        try {
            Intent intent = getIntent();
            position = intent.getIntExtra("POSITION", 0);
            startType = intent.getIntExtra("START_TYPE", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected PayPresenterImpl newPresenter() {
        return new PayPresenterImpl();
    }

    @Override
    protected boolean isLandscape() {
        return true;
    }

    /**
     * Maps style 1, 2 or 3 to its layout. Any other value returns 0.
     */
    @Override
    protected int getLayoutId() {
        switch (style) {
            case 1:
                return R.layout.dialog_subscription1;
            case 2:
                return R.layout.dialog_subscription2;
            case 3:
                return R.layout.dialog_subscription3;
        }
        return 0;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Reused buffer for the Google flow, cleared and refilled on each purchase attempt.
     */
    private List<String> productIds = new ArrayList<>();

    /**
     * The timer is stopped here only while the activity stays alive; when it is finishing,
     * onDestroy disposes the timer.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!isFinishing()) {
            stopBannerTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // startBannerTimer disposes any running ticker first, so repeated resumes never stack
        // tickers.
        startBannerTimer();
    }

    /**
     * Id 6 is added only when entering at position 6. Id 7 is added when the feature is enabled,
     * and then sits at index 6 unless id 6 is present. Position 7 is therefore shifted to 6: ids
     * [0..5, 7] and position 7 give position 6. initView has already tracked and stored the
     * unshifted value.
     */
    private void initBannerPager() {
        bannerIds = new ArrayList<>();
        bannerIds.add(0);
        bannerIds.add(1);
        bannerIds.add(2);
        bannerIds.add(3);
        bannerIds.add(4);
        bannerIds.add(5);

        boolean newUserUnused = false;
        if (position == 6) {
            bannerIds.add(6);
            newUserUnused = true;
        }

        if (FeatureConfig.getInstance().isEnabled()) {
            bannerIds.add(7);
            if (!newUserUnused && position == 7) {
                position--;
            }
        }

        bannerAdapter = new DetailBannerAdapter(bannerIds);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.addOnPageChangeListener(this);
        // Starts far from item 0 so that the slot is the item index modulo the id count. For
        // example, 7 ids and position 6 give item 7006, and 7006 % 7 = 6.
        bannerPager.setCurrentItem(bannerIds.size() * 1000 + position);
        initBannerDots();
    }

    /**
     * Advances one item and wraps to 0 past the adapter count. It does nothing without an adapter,
     * with auto-scroll off, or with no ids.
     */
    public void scrollBannerToNext() {
        if (bannerAdapter == null) return;
        if (!bannerAdapter.isAutoScroll()) return;
        if (bannerIds.size() <= 0) return;
        int currentPos = bannerPager.getCurrentItem() + 1;
        if (currentPos >= bannerAdapter.getCount()) {
            currentPos = 0;
        }
        bannerPager.setCurrentItem(currentPos);
    }

    /**
     * Adds one dot per banner id. The dot for currentItem % size is selected and uses
     * WRAP_CONTENT, which is the drawable's own size; the others are 5dp squares. Every dot has a
     * 5dp right margin.
     */
    private void initBannerDots() {
        dotContainer.removeAllViews();

        int dataSize = bannerIds.size();
        int currentPos = bannerPager.getCurrentItem();

        for (int i = 0; i < dataSize; i++) {
            ImageView img = new ImageView(this);
            int dimen = DisplayUtils.dpToPx(5);
            img.setBackgroundResource(R.drawable.new_banner_tab_vip);
            LinearLayout.LayoutParams params;
            if (currentPos % dataSize == i) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(dimen, dimen);
            }
            params.rightMargin = dimen;
            dotContainer.addView(img, params);
            img.setSelected(currentPos % dataSize == i);
        }
    }

    /**
     * Applies the same sizing as initBannerDots to the existing dots. The caller passes a slot
     * already reduced modulo the id count.
     */
    private void updateDotSelection(int position) {
        int childCount = dotContainer.getChildCount();
        if (childCount <= 0) return;
        for (int i = 0; i < childCount; i++) {
            View view = dotContainer.getChildAt(i);
            int dimen = DisplayUtils.dpToPx(5);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (position == i) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = dimen;
                params.height = dimen;
            }

            view.setLayoutParams(params);
            view.setSelected(position == i);
        }
    }

    /**
     * Accepts plain string events. The two timer strings start or stop the banner ticker, and
     * "EVENT_PAYPAL_SUCCESS" closes the screen after a web payment. Any other string, including
     * the one this activity's finish posts, is ignored.
     */
    @Override
    @Subscribe
    public void onMessageEvent(String event){
        switch (event) {
            case "START_ONLINE_BANNER_TIMER":
                startBannerTimer();
                break;
            case "STOP_ONLINE_BANNER_TIMER":
                stopBannerTimer();
                break;
            case "EVENT_PAYPAL_SUCCESS":
                finish();
                break;
            default:
                break;
        }
    }

    private void stopBannerTimer() {
        RxUtils.disposeSafely(timerDisposable);
    }

    /**
     * Ticks every 3 seconds after an initial 3-second delay. The interval itself runs on RxJava's
     * computation scheduler, and observeOn brings each tick to the main thread before it touches
     * the pager.
     */
    private void startBannerTimer() {
        stopBannerTimer();
        timerDisposable = io.reactivex.Observable.interval(3L, 3L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        this::onBannerTick
                        , SubscriptionActivity2::ignoreError);
    }

    private void onBannerTick(Long aLong) throws Exception {
        scrollBannerToNext();
    }

    /**
     * Swallows ticker errors so that RxJava does not route them to its global error handler as
     * unhandled.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    /**
     * Disposes the ticker and cancels the infinite pulse animation, so neither keeps running after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopBannerTimer();
        if (pulseAnimator != null) {
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
        }
    }

    /**
     * Only a successful purchase is acted on: it is reported, confirmed with a toast, and the
     * screen closes. A failed result leaves the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseResultEvent event) {
        if (event.isSuccess()) {
            PurchaseReporter.reportPurchase(event.getPurchase());
            ToastUtils2.show(false, ResourceUtils.getResources2().getString(R.string.toast_membership_purchased), R.drawable.icon_new_correct);
            finish();
        }
    }

    /**
     * The index must fall within productList. Because pages and products are built in parallel,
     * the same index selects the pager page and fills the payment-method row.
     */
    @Subscribe
    public void onPayChannelSelectEvent(ChannelSelectEvent event) {
        if (payViewPager == null) return;
        if (event == null) return;
        if (productList == null) return;
        if (event.getIndex() < 0 || event.getIndex() >= productList.size()) return;
        payViewPager.setCurrentItem(event.getIndex());
        if (paymentImage == null || channelNameText == null) return;
        int iconResId = CustomTabLayout.getIconResId(productList.get(event.getIndex()).getSubChannelType());
        if (iconResId > 0) {
            paymentImage.setImageResource(iconResId);
        } else {
            Glide.with(this)
                    .load(productList.get(event.getIndex()).getChannelIcon())
                    .into(paymentImage);
        }
        channelNameText.setText(productList.get(event.getIndex()).getChannelName());
    }

    /**
     * The fragment's current position indexes its SKU id list, so it must be smaller than that
     * list's size. The id is matched against BillingManager's cached SkuDetails by a linear
     * search. When the list is empty or no SKU matches, an error toast is shown and no flow
     * starts. Before launching, the source is pushed onto NavigationStacks.
     */
    private void payWithGoogle(SubscriptionFragment subscriptionFragment) {
        if (subscriptionFragment == null) {
            ToastUtils2.show(false, getResources().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
            return;
        }
        int position = subscriptionFragment.getCurrentPosition();
        productIds.clear();
        productIds.addAll(subscriptionFragment.getSkuIds());
        if (productIds.size() == 0) {
            ToastUtils2.show(false, getResources().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
            return;
        }
        String id = productIds.get(position);

        BillingManager billingManager = BillingManager.getInstance(this);
        SkuDetails skuDetails = null;
        if (billingManager.skuDetails != null && billingManager.skuDetails.size() > 0) {
            int index = 0;
            for (index = 0; index < billingManager.skuDetails.size(); index++) {
                SkuDetails skuDetail = billingManager.skuDetails.get(index);
                if (TextUtils.equals(id, skuDetail.getSku())) {
                    skuDetails = skuDetail;
                    break;
                }
            }
        }

        if (skuDetails == null) {
            ToastUtils2.show(false, getResources().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
            return;
        }
        trackContinueClick(id);
        NavigationStacks.getInstance().pushTab(source);
        billingManager.launchPurchaseFlow(this, skuDetails, null);
    }

    @Override
    public void onPageSelected(int i) {
        // The banner pager reports virtual item indexes, so the modulo maps, for example, 7006
        // with 7 ids to dot 6.
        updateDotSelection(i % bannerIds.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Every close path comes through here, including successful purchases, so the new-user cancel
     * event fires for position 10000 on those too. The interstitial check runs before
     * super.finish. The exit transition is set after finishing so that it applies to this close.
     */
    @Override
    public void finish() {
        if (position == 10000) {
            FirebaseTracker.getInstance().trackEvent("vip_buy_new_user_window_cancel");
            AnalyticsTracker.getInstance().trackEvent("vip_buy_new_user_window_cancel");
        }
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_dialog_close");
        showInterstitialAd();
        super.finish();
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_FINISH_CALLING_NO_VIP");
        overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    }

    /**
     * Serves the payment fragments. setFragments must be called before the pager asks for a count,
     * because getCount reads the list directly. Titles come from the outer tabItems at the same
     * index.
     */
    private class SubscriptionPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;

        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        public SubscriptionPagerAdapter(androidx.fragment.app.FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabItems.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void hideLoading() {
        // Dismissing while allowing state loss avoids the exception a normal dismiss throws after
        // the activity's state has been saved.
        loadingDialog.dismissAllowingStateLoss();
    }

    /**
     * An empty pay link shows the service-error toast. Otherwise the link opens in
     * WebViewActivity, and a successful payment later arrives as the "EVENT_PAYPAL_SUCCESS"
     * string.
     */
    @Override
    public void onOrderCreated(BaseResponse<PayPalResponse> data) {
        if (data != null) {
            PayPalResponse model = data.getData();
            String payLink = model.getPayLink();
            if (TextUtils.isEmpty(payLink)) {
                ToastUtils2.show(false, getString(R.string.service_error), R.drawable.icon_new_fault);
                return;
            }
            WebViewActivity.start(SocialApplication.getAppContext(), payLink, pendingPayUrl);
        }
    }

    /**
     * The fetched configs always overwrite the cache. The pages are built from them only if the
     * cache was empty when the screen opened.
     */
    @Override
    public void onPaymentConfig(BaseResponse<PaymentConfigResponse> data) {
        if (data != null && data.getData().getConfigs() != null) {
            VipCachePrefs.getInstance().setVipChannelCache(data.getData().getConfigs());
            if (!hasProducts) {
                setupProducts(data.getData().getConfigs());
            }
        }
    }

    /**
     * Status 200 confirms the exchange and closes the screen. Status 1003 opens the exchange
     * dialog, and any other status does nothing here.
     */
    @Override
    public void onExchangeResult(BaseResponse<String> data) {
        if (data != null) {
            if (data.getStatus() == 200) {
                ToastUtils2.show(false, getString(R.string.toast_exchange_vip), R.drawable.icon_new_correct);
                finish();
            }

            if (data.getStatus() == 1003) {
                showExchangeDialog();
            }
        }
    }

    /**
     * The dialog is created once, but its listeners are reattached on every show.
     */
    private void showExchangeDialog() {
        if (exchangeDialog == null) {
            exchangeDialog = CustomDialog.newInstance(getSupportFragmentManager()
                    , true
                    , true
                    , getString(R.string.exchange_dialog_title)
                    , getString(R.string.exchange_dialog_content)
                    , getString(R.string.exchange_dialog_ok)
                    , getString(R.string.exchange_dialog_cancel));
        }

        exchangeDialog.setCancelListener(this::onExchangeCancel);
        exchangeDialog.setOkListener(this::onExchangeOk);
        exchangeDialog.show();
    }

    private void onExchangeCancel(View v) {
        exchangeDialog.dismiss();
    }

    /**
     * Opens ADGetCoinActivity and then closes this screen through finish.
     */
    private void onExchangeOk(View v) {
        ADGetCoinActivity.start(this);
        exchangeDialog.dismiss();
        finish();
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    /**
     * Skips the ad when ads are disabled or no provider exists. Otherwise it shows the ad when
     * today's count is at most the limit and the roll from randomInRange(0, 100) is below the
     * rate. For example, with rate 30, roll 12, count 5 and limit 5, the ad is allowed, because
     * the count check uses <=.
     */
    private void showInterstitialAd() {

        AdProvider ads = AdManager2.getAdNetwork(this);
        if (AdManager2.isAdsDisabled() || ads == null) {
            return;
        }

        MobclickAgent.onEvent(this, "inter_vip_finish");

        boolean isShowAd = false;
        int random = RandomUtil.randomInRange(0, 100);

        long adInterVipRate = AppPrefs.getInstance().getAdInterVipRate();
        long adInterVipToday = AppPrefs.getInstance().getAdInterVipToday();
        long adInterVipLimit = AppPrefs.getInstance().getAdInterVipLimit();

        if (adInterVipToday <= adInterVipLimit && random < adInterVipRate) {
            isShowAd = true;
        }

        ImLog.log("ad vip", "adInterVipRate = " + adInterVipRate );
        ImLog.log("ad vip", "adInterVipToday = " + adInterVipToday );
        ImLog.log("ad vip", "adInterVipLimit = " + adInterVipLimit );
        ImLog.log("ad vip", "random = " + random);
        ImLog.log("ad vip", "isShowAd = " + isShowAd );

        if (isShowAd) {
            MobclickAgent.onEvent(this, "inter_vip_show");
            // The daily count grows only when a loaded ad is shown. Without a loaded ad, a load is
            // requested for the next time, and a closed ad also triggers a reload.
            if (ads.isLoaded("PLACEMENT_INTER_VIP")) {
                ads.showAdWithCallback("PLACEMENT_INTER_VIP", new AdManager2.AdLoadListener() {
                    @Override
                    public void onAdClosedResult(boolean hasReward) {
                        ads.loadAd("PLACEMENT_INTER_VIP");
                    }

                    @Override
                    public void onAdResult(boolean success) {

                    }
                });
                AppPrefs.getInstance().incrementAdInterVipToday();

                MobclickAgent.onEvent(this, "inter_vip_show_success");
            } else {
                ads.loadAd("PLACEMENT_INTER_VIP");
                MobclickAgent.onEvent(this, "inter_vip_show_failed");
            }
        }
    }

    /**
     * Sends nothing when the platform product id is empty.
     */
    private void trackContinueClick(String platformProductId) {
        if (TextUtils.isEmpty(platformProductId)) {
            return;
        }
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("platformProductId", platformProductId);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_item_continue", eventMap);
    }

    /**
     * Mirrors the close button: with the switch at 1, back opens the retention dialog instead of
     * leaving.
     */
    @Override
    public void handleBackPressed() {
        if (AppPrefs.getInstance().getBuyVipCloseWindowsSwitch() != 1) {
            super.handleBackPressed();
        } else {
            showKeepVipDialog();
        }
    }
}
