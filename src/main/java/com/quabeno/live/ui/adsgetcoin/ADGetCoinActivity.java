/*
 * Shows a free-gems screen where the user earns gems by watching a rewarded video or by opening an
 * offer wall, and lists past ad-coin records page by page. The first load, pull-to-refresh and
 * retries all go through onNetChanged, which also fetches ad status. That status decides whether
 * the video button works or a countdown runs, and a countdown that runs out fetches status again.
 * A completed video asks the server for a reward, shows it in a dialog, and then reloads status
 * and list. Leaving through finish may first show an interstitial, limited by a stored rate and a
 * daily cap.
 */
package com.quabeno.live.ui.adsgetcoin;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.quabeno.live.R;
import com.quabeno.live.ads.AdManager2;
import com.quabeno.live.ads.AdManager2.AdLoadListener;
import com.quabeno.live.ads.RandomUtil;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.base.recyclerview.view.EmptyView;
import com.quabeno.live.base.recyclerview.view.ErrorView;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.AbstractWalletBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.adsgetcoin.bean.AdsAwardConfig;
import com.quabeno.live.ui.adsgetcoin.bean.AdsCoinRecord;
import com.quabeno.live.ui.adsgetcoin.bean.AdsPlayInfo;
import com.quabeno.live.ui.adsgetcoin.adapter.AdsCoinAdapter;
import com.quabeno.live.ui.adsgetcoin.contract.AdsCoinListContract;
import com.quabeno.live.ui.adsgetcoin.presenter.AdsCoinListPresenter;
import com.quabeno.live.ui.message.dialog2.VideoRewardDialog;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.util.offerwall.OfferWallHelper;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.quabeno.live.widget.LoadingDialog;
import com.cloud.im.util.ImLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ADGetCoinActivity extends BaseMvpActivity implements AdsCoinListContract.View2 {

    /**
     * Runs the ad cooldown shown in tvCountdown. startCountdown cancels any earlier timer before
     * replacing it, and onDestroy cancels the last one.
     */
    CountDownTimer countDownTimer;
    /**
     * Returns a new presenter from createPresenter. The casts of presenter to
     * AdsCoinListContract.Presenter below depend on the base class using this result.
     */
    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return createPresenter();
    }


    Disposable rewardDisposable;
    AdsCoinAdapter adapter;
    /**
     * Last page of records that has arrived. A refresh sets it to 1, and showMoreBills raises it
     * only when a non-empty page is added.
     */
    private int page = 1;
    /**
     * Wall-clock time in milliseconds of the last rewarded video shown. It is static, so the
     * watch-interval gate in onClick also holds across new instances of this screen in the same
     * process.
     */
    private static long lastAdTime = 0;
    private ValueAnimator pulseAnimator;
    private VideoRewardDialog rewardDialog;
    LoadingDialog loadingDialog;

    public static void start(Context activity) {
        Intent starter = new Intent(activity, ADGetCoinActivity.class);
        activity.startActivity(starter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.get_coin_activity;
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        OfferWallHelper.init(ADGetCoinActivity.this, "" ,"");

        // loadVideoAd must run before any click can reach showVideoAd, because loadVideoAd is
        // where videoAdListener is created. updateVideoButton then sets the button from whether
        // the video is already loaded.
        loadVideoAd();
        setupInterstitial();
        updateVideoButton(true);

        ((AbstractWalletBinding) binding).rlFyberItem.setOnClickListener(this::onClick);
        ((AbstractWalletBinding) binding).rlVideoItem.setOnClickListener(this::onClick);
        ((AbstractWalletBinding) binding).imgBack.setOnClickListener(this::onClick);
        ((AbstractWalletBinding) binding).rlGoBtn.setOnClickListener(this::onClick);
        // setupRecycler ends by requesting page 1, which also starts the first status fetch.
        setupRecycler();
        setupEmptyView();
        startPulseAnimation();
    }

    /**
     * Scales imgPulse up (x to 1.1, y to 1.3) while fading it from 0.5 to 0 over one second. The
     * animation restarts forever until cancelPulseAnimation runs in onDestroy.
     */
    private void startPulseAnimation() {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.5f, 0f);
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(((AbstractWalletBinding) binding).imgPulse, scaleX, scaleY, alpha).setDuration(1000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE); // Lặp vô hạn
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART); // Lặp lại từ đầu
        pulseAnimator.setDuration(1000); // Thời gian mỗi vòng
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // Chuyển động mượt mà
        pulseAnimator.start();
    }

    private void setupRecycler() {
        adapter = new AdsCoinAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        ((AbstractWalletBinding) binding).recyclerView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        ((AbstractWalletBinding) binding).recyclerView.setAdapter(adapter);
        // Scrolling to the end calls loadMore, which asks for page + 1.
        adapter.setOnLoadMoreListener(this::loadMore, ((AbstractWalletBinding) binding).recyclerView);
        ((AbstractWalletBinding) binding).refreshLayout.setOnRefreshListener(this::refresh);
        onNetChanged(true);
    }

    private void loadMore() {
        onNetChanged(false);
    }

    private void refresh() {
        onNetChanged(true);
    }

    /**
     * Chooses the page to request, at 20 records per page. A refresh or an empty list asks for
     * page 1 and also refreshes ad status. Otherwise it asks for page + 1, so page 3 follows once
     * pages 1 and 2 have arrived. The isRefresh flag is passed to the presenter along with the
     * page.
     */
    private void onNetChanged(boolean isRefresh) {
        // page holds the last page that arrived, so a load that fails asks for the same page again.
        int nextPage;
        if (isRefresh || adapter.getData().size() == 0) {
            nextPage = 1;
            fetchStatus();
        } else {
            nextPage = page + 1;
        }
        ((AdsCoinListContract.Presenter) presenter).loadAccountBill(nextPage, 20, isRefresh);
    }

    private void cancelPulseAnimation() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    /**
     * Stops everything long-lived that is tied to this screen: the endless pulse, the countdown
     * that would otherwise keep calling fetchStatus, both pending requests, and a reward dialog
     * still on screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPulseAnimation();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        RxUtils.disposeSafely(statusDisposable);
        RxUtils.disposeSafely(rewardDisposable);
        if (rewardDialog != null && rewardDialog.isDialogShowing()) {
            rewardDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A VIP status of 1 hides the video item and turns the main button into a gems purchase.
        // onClick's rl_go_btn case branches on the same value. The check runs on each resume, so a
        // status change made elsewhere shows on return.
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            ((AbstractWalletBinding) binding).rlVideoItem.setVisibility(View.GONE);
            ((AbstractWalletBinding) binding).tvGoText.setText(getString(R.string.get_more_gems));
        } else {
            ((AbstractWalletBinding) binding).rlVideoItem.setVisibility(View.VISIBLE);
            ((AbstractWalletBinding) binding).tvGoText.setText(getString(R.string.redeem_gaga_vip));
        }
    }

    Disposable statusDisposable;
    AdsPlayInfo coinStatus;
    /**
     * Shows the gem count cached in AppPrefs, then asks the server for ad status. Each call sends
     * a fresh random UUID and the current time with the request. The result arrives in
     * handleStatus or onStatusError on the main thread.
     */
    private void fetchStatus() {
        ((AbstractWalletBinding) binding).tvGems.setText(" " + (AppPrefs.getInstance().getUserInfo().getGems()));
        statusDisposable = ApiClient.getApi().getStatus(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleStatus, this::onStatusError);
    }

    /**
     * Keeps the status in coinStatus, which the video click checks. enableAd 1 hides the
     * countdown. Any other value shows it and counts down getUpdateTime milliseconds, after which
     * the countdown fetches status again; this repeats until enableAd is 1.
     */
    private void handleStatus(BaseResponse response) throws Exception {
        coinStatus = (AdsPlayInfo) response.getData();
        if (((AdsPlayInfo) response.getData()).getEnableAd() == 1) {
            ((AbstractWalletBinding) binding).tvCountdown.setVisibility(View.GONE);
        } else {
            ((AbstractWalletBinding) binding).tvCountdown.setVisibility(View.VISIBLE);
            startCountdown(((AdsPlayInfo) response.getData()).getUpdateTime());
        }

        RxUtils.disposeSafely(statusDisposable);
    }



    private void onStatusError(Throwable e) throws Exception {
        e.printStackTrace();
        RxUtils.disposeSafely(statusDisposable);

    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_go_btn:
                MobclickAgent.onEvent(activity, "free_gem_redeem");
                if (AppPrefs.getInstance().getUserInfo().getVipStatus() != 1) {
                    SubscriptionActivity.start(this);
                } else {
                    PayActivity.start(getApplicationContext());
                }
                break;
            case R.id.rl_video_item:
                // A video plays only when status has arrived, ads are enabled, and the watch
                // interval has passed since lastAdTime. The interval preference is multiplied by
                // 1000, so a value of 60 means 60,000 ms. If any check fails, the no-ads toast is
                // shown instead.
                if (coinStatus != null && coinStatus.getEnableAd() == 1 && System.currentTimeMillis() - lastAdTime > 1000L * AppPrefs.getInstance().getAdVideoWatchInterval()) {
                    showVideoAd();
                    MobclickAgent.onEvent(activity, "free_gem_video");
                } else {
                    ToastUtils2.show(false, getString(R.string.show_ads_no), R.drawable.icon_new_fault);
                }
                break;
            case R.id.rl_fyber_item:
                OfferWallHelper.show(this);
                MobclickAgent.onEvent(activity, "free_gem_fyber");
                break;
            default:
                break;
        }
    }

    /**
     * stateLayout child 2 is the empty view and child 1 is the error view; both retry through a
     * full refresh. If the empty view is absent, neither listener is set.
     */
    private void setupEmptyView() {
        EmptyView emptyView = (EmptyView) ((AbstractWalletBinding) binding).stateLayout.getView(2);
        if (emptyView == null) {
            return;
        }
        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(this::retryOnEmpty);
        ((ErrorView) ((AbstractWalletBinding) binding).stateLayout.getView(1)).setOnErrorListener(this::retryOnError);
    }

    /**
     * Retry does nothing while offline, so the current state view stays up.
     */
    private void retryOnEmpty() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            onNetChanged(true);
        }
    }

    private void retryOnError() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            onNetChanged(true);
        }
    }

    /**
     * Builds the one listener used both to load and to show UNIT_ID_VIDEO_0, then loads the ad
     * unless it is already loaded. The listener's close callback claims the reward, its load
     * callback refreshes the button, and its shown callback records lastAdTime.
     */
    private void loadVideoAd() {
        videoAdListener = new AdLoadListener() {
            @Override
            public void onAdClosedResult(boolean completed) {
                LogUtils.logDebug("GETADS onClosedAndCompleted", completed);
                // Closing the video before it finished earns nothing.
                if (!completed) {
                    return;
                }
                // ignore repeated completion callbacks within 30 seconds
                long nowTime = SystemClock.uptimeMillis();
                // uptimeMillis does not follow changes to the wall clock. For example, completions
                // at 100,000 and 115,000 produce only one claim, while a completion at 131,000
                // claims again.
                if (nowTime - lastAdShowTime > 30000) {
                    lastAdShowTime = nowTime;
                    loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
                    loadingDialog.show();
                    // The loading dialog stays up until onAdRewardReceived or onAdRewardError
                    // dismisses it.
                    rewardDisposable = ApiClient.getApi().getAdReward(UUID.randomUUID().toString(), System.currentTimeMillis())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onAdRewardReceived, this::onAdRewardError);
                }
            }

            // Posts the user-info update event string, then shows the award from AdsAwardConfig in
            // a dialog. The dialog's button refreshes status and the record list before closing
            // it, so the new cooldown and the new record appear.
            private void onAdRewardReceived(BaseResponse response) throws Exception {
                loadingDialog.dismissAllowingStateLoss();
                org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                rewardDialog = VideoRewardDialog.newInstance(getSupportFragmentManager(), ((AdsAwardConfig)response.getData()).getAward(), -1);
                rewardDialog.initButtons();
                rewardDialog.setRewardListener(view -> {
                    fetchStatus();
                    reloadData();
                    rewardDialog.dismiss();
                });
                RxUtils.disposeSafely(rewardDisposable);

            }

            // On failure the loading dialog closes and nothing is awarded; no message is shown to
            // the user.
            private void onAdRewardError(Throwable e) throws Exception {
                loadingDialog.dismissAllowingStateLoss();
                e.printStackTrace();
                RxUtils.disposeSafely(rewardDisposable);
            }

            @Override
            public void onAdResult(boolean isLoading) {
                LogUtils.logDebug("GETADS onLoadingStatedChanged", isLoading);
                updateVideoButton(isLoading);
            }

            @Override
            public void onAdShown() {
                // Recorded when the ad appears, not when it ends, so the watch interval counts
                // from the start of the video.
                lastAdTime = System.currentTimeMillis();
            }
        };
        // Only the else branch hands the listener to a load. When the ad is already loaded, the
        // listener first runs when showVideoAd passes it.
        if (AdManager2.getAdNetwork(this).isLoaded("UNIT_ID_VIDEO_0")) {
            updateVideoButton(true);
        } else {
            AdManager2.getAdNetwork(this).loadAdWithCallback("UNIT_ID_VIDEO_0", videoAdListener);
        }
    }

    private AdLoadListener videoAdListener;

    /**
     * Needs videoAdListener from loadVideoAd, because reward and cooldown handling all come back
     * through it.
     */
    public void showVideoAd() {
        AdManager2.getAdNetwork(activity).showAdWithCallback("UNIT_ID_VIDEO_0", videoAdListener);
    }

    /**
     * A loaded ad shows the ready view. Otherwise the loading view shows and the ready view is set
     * to invisible, so it still takes up its space.
     */
    private void updateVideoButton(boolean isLoading) {
        LogUtils.logInfo("GET_COIN_ADS", "changeWatchVideoState :");
        if (((AbstractWalletBinding) binding).videoLoadingView == null)
            return;
        if ( AdManager2.getAdNetwork(activity).isLoaded("UNIT_ID_VIDEO_0") ) {
            ((AbstractWalletBinding) binding).videoLoadingView.setVisibility(View.GONE);
            ((AbstractWalletBinding) binding).videoReadyView.setVisibility(View.VISIBLE);
        } else {
            ((AbstractWalletBinding) binding).videoLoadingView.setVisibility(View.VISIBLE);
            ((AbstractWalletBinding) binding).videoReadyView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uptime of the last reward claim, used for the 30-second repeat guard. Unlike lastAdTime, it
     * belongs to each instance.
     */
    private long lastAdShowTime = 0;



    /**
     * Counts totalTimeMillis down in one-second ticks, showing minutes and seconds in tvCountdown,
     * and fetches status when the count ends.
     */
    private void startCountdown(long totalTimeMillis) {
        long interval = 1000; // 1 giây
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long expireTime = System.currentTimeMillis();
        countDownTimer = new CountDownTimer(totalTimeMillis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {

                long temp = millisUntilFinished;

                // Splits the remaining time into days, hours, minutes and seconds by dividing and
                // subtracting in turn. Only minutes and seconds are shown, each padded to two
                // digits. For example, 125,000 ms gives 2 minutes and 5 seconds, shown as 02 and
                // 05.
                long days = temp / (24 * 60 * 60 * 1000);
                temp -= days * (24 * 60 * 60 * 1000);

                long hours = temp / (60 * 60 * 1000);
                temp -= hours * (60 * 60 * 1000);

                long minutes = temp / (60 * 1000);
                temp -= minutes * (60 * 1000);

                long seconds = temp / 1000;

                String m = minutes < 10L ? "0" + minutes : minutes + "";
                String s = seconds < 10L ? "0" + seconds : seconds + "";
                ((AbstractWalletBinding) binding).tvCountdown.setText(String.format(getString(R.string.cd_time_s_s), m, s));
            }

            @Override
            public void onFinish() {

                ((AbstractWalletBinding) binding).tvCountdown.setText(String.format(getString(R.string.cd_time_s_s), "00", "00"));
                // Fetching status again either hides the countdown or starts a new one from the
                // server's next update time.
                fetchStatus();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void reloadData() {
        onNetChanged(true);
    }

    protected AdsCoinListContract.Presenter createPresenter() {
        return new AdsCoinListPresenter();
    }

    /**
     * Ends the pull-to-refresh and load-more spinners, then picks the state view: state 0 when
     * records exist, or the empty view (state 2) when there are none.
     */
    @Override
    public void hideLoading() {
        ((AbstractWalletBinding) binding).refreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        if (adapter.getItemCount() > 0) {
            ((AbstractWalletBinding) binding).stateLayout.setViewState(0);
        } else {
            ((AbstractWalletBinding) binding).stateLayout.setViewState(2);
        }
    }

    /**
     * Keeps records on screen after an error. Only an empty list switches to the error view (state
     * 1).
     */
    @Override
    public void showError() {
        if (adapter.getItemCount() > 0) {
            ((AbstractWalletBinding) binding).stateLayout.setViewState(0);
        } else {
            ((AbstractWalletBinding) binding).stateLayout.setViewState(1);
        }
    }

    @Override
    public void showEmpty() {
        if (adapter.getItemCount() == 0) {
            ((AbstractWalletBinding) binding).stateLayout.setViewState(2);
        } else {
            ((AbstractWalletBinding) binding).stateLayout.setViewState(0);
        }
    }

    /**
     * A refresh replaces all records, resets page to 1 and scrolls back to the top.
     */
    @Override
    public void showRefreshedBills(BaseResponse<ArrayList<AdsCoinRecord>> response) {
        adapter.setNewData(response.getData());
        page = 1;
        ((AbstractWalletBinding) binding).recyclerView.scrollToPosition(0);
    }

    /**
     * An empty or null page ends load-more and leaves page unchanged. A non-empty page advances
     * page, for example from 2 to 3, or sets it to 1 if the list was empty, since that page was
     * the first.
     */
    @Override
    public void showMoreBills(BaseResponse<ArrayList<AdsCoinRecord>> response) {
        ArrayList<AdsCoinRecord> result = response.getData();
        if (result != null && result.size() > 0) {
            page = adapter.getData().isEmpty() ? 1 : page + 1;
            adapter.addData(result);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public Context getContext2() {
        return this;
    }

    /**
     * Every finish, including the back button through onClick, first tries the interstitial.
     */
    @Override
    public void finish() {
        maybeShowInterstitial();
        super.finish();
    }

    /**
     * Only non-VIP users preload the interstitial; maybeShowInterstitial shows it only if it is
     * already loaded.
     */
    private void setupInterstitial() {
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() != 1) {
            AdManager2.getAdNetwork(this).loadAd("PLACEMENT_INTER_FREE_GEMS");
        }
    }

    /**
     * Takes randomInRange(0, 100) and shows the ad when the draw is below the stored rate and
     * today's count does not exceed the limit. With rate 30, count 2 and limit 5, a draw of 12
     * shows the ad and a draw of 45 does not. The daily count rises only when the show call is
     * made.
     */
    private void maybeShowInterstitial() {
        boolean show = false;
        int random = RandomUtil.randomInRange(0, 100);
        long adInterRate = AppPrefs.getInstance().getAdInterFreeGemsRate();
        long adInterToday = AppPrefs.getInstance().getAdInterFreeGemsToday();
        long adInterLimit = AppPrefs.getInstance().getAdInterFreeGemsLimit();
        if (adInterToday <= adInterLimit && random < adInterRate) {
            show = true;
        }
        ImLog.logInfo("ad free gems", "adInterRate = " + adInterRate);
        ImLog.logInfo("ad free gems", "adInterToday = " + adInterToday);
        ImLog.logInfo("ad free gems", "adInterLimit = " + adInterLimit);
        ImLog.logInfo("ad free gems", "random = " + random);
        ImLog.logInfo("ad free gems", "" +show);
        if (show && AdManager2.getAdNetwork(this).isLoaded("PLACEMENT_INTER_FREE_GEMS")) {
            AdManager2.getAdNetwork(this).showAdWithCallback("PLACEMENT_INTER_FREE_GEMS", new AdLoadListener() {
                @Override
                public void onAdClosedResult(boolean completed) {
                }

                @Override
                public void onAdResult(boolean isLoading) {
                }
            });
            AppPrefs.getInstance().incrementAdInterFreeGemsToday();
        }
    }

    @Override
    protected boolean isSecureScreen() {
        return true;
    }
}
