/*
 * Drives the profile ("me") tab. It asks the presenter for the logged-in user and their video
 * record. The presenter's callbacks then fill the binding, refill the shared MeInfo singleton and
 * AppPrefs, and post string events on EventBus for other screens. A banner carousel is fetched
 * separately with Rx into a ViewPager, and an interval subscription advances it every four seconds
 * until onDestroyView stops it. The voice row plays the user's intro through AudioPlayerManager,
 * and the isRecording flag decides whether the next toggle starts or stops playback. Each resume
 * reloads the data, but isTooFrequent lets at most one reload through every two seconds.
 */
package com.quabeno.live.ui.home.hot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.base.common.web.H5GameActivity;
import com.quabeno.live.base.common.web.WebViewActivity;
import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.FragmentMeBinding;
import com.quabeno.live.helper.ProfileCompleteChecker;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.ConfigInfoResponse;
import com.quabeno.live.network.bean.MessageVersionResponse;
import com.quabeno.live.network.bean.PopupInfo;
import com.quabeno.live.network.bean.VideoInfo2;
import com.quabeno.live.network.bean.VideoResponse;
import com.quabeno.live.ui.adsgetcoin.ADGetCoinActivity;
import com.quabeno.live.ui.adsgetcoin.NineLuckyPanelActivity;
import com.quabeno.live.ui.anchortask.AnchorTaskActivity;
import com.quabeno.live.ui.announcement.AnnouncementActivity;
import com.quabeno.live.ui.audio.AudioListActivity;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.me.adapter.BannerPagerAdapter;
import com.quabeno.live.ui.me.activity.CoinDateActivity;
import com.quabeno.live.ui.me.activity.LivePricingActivity;
import com.quabeno.live.ui.me.activity.MeEditorActivity;
import com.quabeno.live.ui.me.activity.SettingActivity;
import com.quabeno.live.ui.me.contract.MeContract;
import com.quabeno.live.ui.me.bean.MeInfo;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.me.presenter.MePresenter;
import com.quabeno.live.ui.me.record.RecordActivity;
import com.quabeno.live.ui.me.record.mannager.AudioPlayerManager;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.ui.order.OrderRecordsActivity;
import com.quabeno.live.ui.register.activity.RegisterEmailActivity;
import com.quabeno.live.ui.register.activity.RegisterPhotosActivity;
import com.quabeno.live.ui.signin.DailySignInActivity;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.ui.wallets.WalletsActivity;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.RecordAnimHelper;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.util.browser.BrowserLauncher;
import com.quabeno.live.video.VideoRecordActivity;
import com.quabeno.live.widget.JumpRouter;
import com.quabeno.live.zego.RoleUtils;
import com.cloud.im.MessageManager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * As MeContract.MeView it receives the presenter's results through onUserInfoLoaded,
 * onVideoRecordLoaded, onMessageCheck and showServiceError. As CustomAdapt it tells AutoSize to
 * scale this screen from the values of getSizeInDp and isBaseOnWidth.
 */
public class MeFragment extends BaseMvpFragment implements MeContract.MeView, CustomAdapt {
    /**
     * Only touched in onMessageEvent, where it is null-checked before remove().
     */
    private com.app.hubert.guide.core.Controller guideHelper;
    private RecordAnimHelper recordAnimHelper;
    /**
     * Playback toggle state read by toggleRecordPlay. False means the next toggle starts playback,
     * and true means it stops playback and resets this to false. Callers that want playback
     * stopped set it to true before calling the toggle.
     */
    private boolean isRecording = false;
    private String TAG = "MeFragment";
    /**
     * vipStatus snapshot taken in onFirstVisible. onUserInfoLoaded compares it with the fresh
     * status and posts EVENT_SUBSCRIPTION_SUCCESS on a 0 to 1 change, then stores 1 so later
     * reloads do not post it again.
     */
    private int subscriptionStatus;
    private boolean isFirstLoad = true;
    /**
     * Each banner response replaces this list. Its size decides whether the banner area shows, how
     * many dots are built, and the modulo that maps pager positions to dots.
     */
    private List<PopupInfo> bannerList = new ArrayList<>();
    private BannerPagerAdapter bannerAdapter;
    private Disposable bannerDisposable;
    /**
     * When a message arrives, the handler moves the pager one page forward and re-posts itself
     * 2000 ms later. So once started, it keeps scrolling and marks bannerAutoScrolled on every
     * step.
     */
    @SuppressLint({"HandlerLeak"})
    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ((FragmentMeBinding) binding).viewpagerBanner.setCurrentItem(((FragmentMeBinding) MeFragment.this.binding).viewpagerBanner.getCurrentItem() + 1);
            autoScrollHandler.sendEmptyMessageDelayed(0, 2000);
            bannerAutoScrolled = true;
        }
    };
    /**
     * Interval subscription that calls scrollToNext. It is null whenever no auto-scroll is
     * running, which is what stopAutoScroll checks.
     */
    private Disposable autoScrollDisposable;
    private boolean bannerAutoScrolled = false;
    /**
     * Time in ms of the last reload that isTooFrequent allowed. Rejected calls do not move it.
     */
    private long lastClickTime;
    /**
     * Starts null. onUserInfoLoaded assigns it only for currency types 2 and 3, and otherwise
     * leaves whatever an earlier call assigned.
     */
    private Drawable diamondIcon;
    /**
     * Holds the value from AudioPlayerManager.getDuration. toggleRecordPlay divides it by 1000 for
     * the whole-number label.
     */
    private int recordSeconds;
    /**
     * The shared MeInfo singleton, fetched in initView. Each successful user response resets and
     * refills it. Click handlers read vipStatus, voiceUrl and email from it, so before the first
     * response they see whatever it already held.
     */
    private MeInfo meInfo;
    private Disposable emailDisposable;
    /**
     * Set together with videoRecordBean in onVideoRecordLoaded, and only when the cached user has
     * userType 5.
     */
    private VideoResponse videoRecordInfo;
    private VideoInfo2 videoRecordBean;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.debug(TAG, "Me-onStart");
    }

    @Override
    public void onResume() {
        // Reloading on every resume refreshes the screen after returning from editor, wallet or
        // subscription screens. The throttle in onLazyLoad merges resumes that come close
        // together.
        super.onResume();
        onLazyLoad();
    }

    @Override
    protected void onLazyLoad() {
        // User info and video record are requested together, or both are skipped when the previous
        // allowed call was under 2000 ms ago. Example with calls at t=0, 1500 and 2100 ms: the
        // first runs, the second is skipped (1500 < 2000, window start stays 0), the third runs
        // (2100 ≥ 2000).
        super.onLazyLoad();
        if (!isTooFrequent(2000)) {
            requestUserInfo();
            ((MeContract.MePresenter) presenter).loadVideoRecord();
        }
    }

    /**
     * Synchronized, so the read-compare-write of lastClickTime happens as one step. Only accepted
     * calls reset the window. Calls every 1500 ms starting at 0 are accepted at 0, 3000 and 6000
     * and rejected in between. Because the field starts at 0, the first call passes.
     */
    public synchronized boolean isTooFrequent(long timeCycle) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < timeCycle) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    /**
     * Goes straight to the presenter without the throttle. Event-driven refreshes through this
     * path are never skipped.
     */
    private void requestUserInfo() {
        ((MeContract.MePresenter) presenter).loadUserInfo();
    }

    @Override
    protected void initView(View view) {
        ((FragmentMeBinding) binding).imgEdt.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlSetting.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).imgPhotoIcon.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).layoutVipItem.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).imgHeaderIcon.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).imgRecordIcon.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlVip.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).llVoice.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlFree.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlDiamond.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlCoin.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlOrder.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).tvHelp.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlNotify.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlLucky.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).llVoice.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlAddEmail.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlGame.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlAnchorTask.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).rlAudio.setOnClickListener(v -> onViewClick(v));
        ((FragmentMeBinding) binding).videoLayout.setOnClickListener(v -> VideoRecordActivity.start(activity));

        // The sign-in row shows, with its click listener, only for userType 1 with vipStatus 1
        // while the daily-task switch is on.
        if (AppPrefs.getInstance().getDailyTaskSwitch() == 1) {
            // Reads the user cached in AppPrefs at view creation. onUserInfoLoaded never touches
            // rlSignin, so later membership changes do not update this row until the view is
            // rebuilt.
            UserInfo loginUserInfo = AppPrefs.getInstance().getUserInfo();
            if (loginUserInfo.getUserType() == 1 && loginUserInfo.getVipStatus() == 1) {
                ((FragmentMeBinding) binding).rlSignin.setVisibility(View.VISIBLE);
                ((FragmentMeBinding) binding).rlSignin.setOnClickListener(v -> onViewClick(v));
            } else {
                ((FragmentMeBinding) binding).rlSignin.setVisibility(View.GONE);
            }
        } else {
            ((FragmentMeBinding) binding).rlSignin.setVisibility(View.GONE);
        }

        // Must be set before any click handler or toggleRecordPlay runs, since both read meInfo
        // without a null check.
        meInfo = MeInfo.getInstance();
        // The helper drives the time text and the voice icon. prepareRecordPlay starts it, and the
        // stop branch of toggleRecordPlay and the completion callback stop it.
        recordAnimHelper = new RecordAnimHelper(((FragmentMeBinding) binding).tvVoiceTime, ((FragmentMeBinding) binding).imgSvgVoice);
        ((FragmentMeBinding) binding).tvHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((FragmentMeBinding) binding).tvHelp.getPaint().setAntiAlias(true);
        ((MeContract.MePresenter) presenter).loadVideoRecord();

        ((FragmentMeBinding) binding).rlLucky.setVisibility(AppPrefs.getInstance().getConfigInfo().getShieldStatus() == 1 ? View.GONE : View.VISIBLE);
        ((FragmentMeBinding) binding).rlNotify.setVisibility(AppPrefs.getInstance().getConfigInfo().getShieldStatus() == 1 ? View.GONE : View.VISIBLE);

        // Banners load independently of user info. The results arrive on the main thread through
        // onBannersLoaded or onBannersError.
        loadBanners();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Snapshot of the cached vipStatus, used as the baseline for detecting a new subscription
        // in onUserInfoLoaded.
        this.subscriptionStatus = AppPrefs.getInstance().getUserInfo().getVipStatus();
        LogUtils.debug("initData", "Me-initData");
    }

    @Override
    public void onMessageEvent(String event) {
        // Events arrive as plain strings and are matched by equals. Unknown strings fall through
        // every branch and do nothing.
        if ("EVENT_ME_UPDATE_USER_INFO".equals(event)) {
            // Calls requestUserInfo directly, so this refresh bypasses the two-second throttle.
            // The banners are reloaded as well.
            requestUserInfo();
            loadBanners();
        } else if ("EVENT_SHOW_AUTH_DIALOG".equals(event)) {
            ((MeContract.MePresenter) presenter).loadVideoRecord();
        } else if ("EVENT_GUIDE_LIVE_REPORT".equals(event)) {

        } else if ("EVENT_GUIDE_VIDEO_ME_REMOVE_GUIDE".equals(event)) {
            if (guideHelper != null) {
                guideHelper.remove();
            }
        } else if ("EVENT_ME_USERNAME_ADD_EAMIL".equals(event)) {
            // Sends whatever email meInfo currently holds. That is the value from the last
            // successful user response, or an empty string when it had none.
            requestAddEmail();
        } else if ("SHOW_ME_AUDIO".equals(event)) {  //修改头像音频
            // Same steps as tapping the record icon. Setting isRecording to true before the toggle
            // forces its stop branch, so any playing intro stops while the recorder opens.
            EventBus.getDefault().post("FINISH_LIVE");
            MobclickAgent.onEvent(activity, "me_voice_record");
            startActivity(new Intent(getActivity(), RecordActivity.class));
            isRecording = true;
            toggleRecordPlay();
        }
    }

    private void onViewClick(View v) {
        // Ids with no case here do nothing. Several cases post FINISH_LIVE on EventBus before
        // navigating away.
        switch (v.getId()) {
            case R.id.tv_help:
                EventBus.getDefault().post("FINISH_LIVE");
                BrowserLauncher.getInstance().open(activity, "https://support.example/help");
                break;
            case R.id.img_edt:
                startActivity(new Intent(getActivity(), MeEditorActivity.class));
                MobclickAgent.onEvent(activity, "");
                break;
            case R.id.img_header_icon:
                MobclickAgent.onEvent(activity, "me_preview");
                // Opens the user's own details page, using the id from AppPrefs and type 1.
                DetailsActivity.startDetailsFromType(getActivity(), AppPrefs.getInstance().getUserInfo().getUserId(), 1);
                break;
            case R.id.img_record_icon:    //修改头像音频
                EventBus.getDefault().post("FINISH_LIVE");
                MobclickAgent.onEvent(activity, "me_voice_record");
                // Setting isRecording to true before toggling takes the stop branch, so playback
                // and its animation end before the recorder is shown.
                startActivity(new Intent(getActivity(), RecordActivity.class));
                isRecording = true;
                toggleRecordPlay();
                break;
            case R.id.img_photo_icon:
                EventBus.getDefault().post("FINISH_LIVE");
                MobclickAgent.onEvent(activity, "me_photo_edit");
                RegisterPhotosActivity.launch(getActivity(), 1);
                break;
            case R.id.ll_voice:
                MobclickAgent.onEvent(activity, "me_voice_play");
                // Taps are ignored while the spinner shows, which is the gap between starting
                // playback and the player's prepared callback. A second tap therefore cannot stop
                // or restart a player that is still preparing.
                if (((FragmentMeBinding) binding).progressBar.getVisibility() != View.VISIBLE) {
                    toggleRecordPlay();
                }
                break;
            case R.id.rl_vip: //点击vip
                MobclickAgent.onEvent(activity, "me_item_vip");
                // Membership is read from meInfo, so it reflects the last successful user
                // response, not AppPrefs.
                if (this.meInfo.getVipStatus() == 1) {
                    ToastUtils2.show(false, getString(R.string.toast_membership_me_vip), R.drawable.icon_new_correct);
                } else {
                    // Pushes a source tag onto NavigationStacks before opening the subscription
                    // screen. The diamond row pushes a different tag on the same path.
                    NavigationStacks.getInstance().pushPage("vip_me_banner");
                    SubscriptionActivity.start(activity);
                }
                break;
            case R.id.rl_anchor_task:
                AnchorTaskActivity.start(SocialApplication.getAppContext());
                break;
            case R.id.rl_coin: //主播数据
                EventBus.getDefault().post("FINISH_LIVE");
                CoinDateActivity.start(activity);
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "me_livereport_click");
                break;
            case R.id.rl_lucky: //幸运盘
                EventBus.getDefault().post("FINISH_LIVE");
                startActivity(new Intent(getActivity(), NineLuckyPanelActivity.class));
                break;
            case R.id.rl_free: //免费钻石
                MobclickAgent.onEvent(activity, "free_gem");
                ADGetCoinActivity.start(activity);
                break;
            case R.id.rl_diamond:// 点击钻石
                MobclickAgent.onEvent(activity, "me_item_gem");
                // The wallet opens for active members (vipStatus 1 in meInfo) or for userType 5 in
                // AppPrefs. Every other user is sent to the subscription screen instead.
                if (meInfo.getVipStatus() == 1 || AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                    WalletsActivity.start(activity);
                } else {
                    NavigationStacks.getInstance().pushPage("vip_me_wallet");
                    SubscriptionActivity.start(activity);
                }
                break;
            case R.id.rl_order:
                OrderRecordsActivity.start(activity);
                break;
            case R.id.rl_signin:
                DailySignInActivity.start(getActivity());
                break;
            case R.id.rl_add_email:
                RegisterEmailActivity.start(getActivity(), 2);
                break;
            case R.id.rl_notify:
                AnnouncementActivity.start(activity);
                break;
            case R.id.rl_game:
                // Reads the config at tap time. The game banner's listener uses the config
                // captured when updateGameBanner ran.
                onGameBannerClick(AppPrefs.getInstance().getConfigInfo(), v);
                break;
            case R.id.rl_audio:     //语音聊天
                AudioListActivity.start(SocialApplication.getAppContext());
                break;
            case R.id.rl_setting:
                EventBus.getDefault().post("FINISH_LIVE");
                SettingActivity.start(activity);
                break;
        }
    }

    //设置音频播放动画
    private void toggleRecordPlay() {
        // Two-state toggle keyed on isRecording. When false, it shows the spinner, sets the length
        // label, marks playing and starts the player. When true, it resets the views, clears the
        // flag and stops the player. onError and onComplete set the flag to true and call back in,
        // so both end in the stop branch.
        if (!isRecording) {  //准备播放
            ((FragmentMeBinding) binding).svgVoice.setVisibility(View.INVISIBLE);
            ((FragmentMeBinding) binding).imgSvgVoice.setVisibility(View.INVISIBLE);
            ((FragmentMeBinding) binding).progressBar.setVisibility(View.VISIBLE);
            // The duration is looked up from the voice URL held in meInfo before playback starts,
            // so the label is ready when the prepared callback reveals it.
            recordSeconds = AudioPlayerManager.getDuration(meInfo.getVoiceUrl());
            // Integer division truncates to whole seconds, except that values of 29 or more get
            // one added. Example: 29500 gives 29, shown as 30''. Example: 12800 gives 12, shown as
            // 12''.
            if (recordSeconds / 1000 >= 29) {
                ((FragmentMeBinding) binding).tvVoiceTime.setText(String.format("%s''", recordSeconds / 1000 + 1));
            } else {
                ((FragmentMeBinding) binding).tvVoiceTime.setText(String.format("%s''", recordSeconds / 1000));
            }
            // Set before play() so that the error or completion callbacks, or a tap after
            // preparation, land in the stop branch.
            isRecording = true;
            // The last argument is the prepared callback. It swaps the spinner for the animated
            // icon, and until it runs the voice row ignores taps.
            AudioPlayerManager.getInstance().play(meInfo.getVoiceUrl(), new AudioPlayerManager.PlayListener() {
                @Override
                public void onStart() {
                    LogUtils.debug("onStart ", "onStart");
                }

                @Override
                public void onError() {
                    isRecording = true;
                    toggleRecordPlay();
                }

                @Override
                public void onComplete() {
                    recordAnimHelper.stop();
                    isRecording = true;
                    toggleRecordPlay();
                }
            }, () -> prepareRecordPlay());  //播放准备动画
        } else {
            // The stop branch hides the time text and the animation, restores the static icon and
            // clears the spinner. This leaves the row in the same state whether playback ended by
            // tap, error or completion.
            recordAnimHelper.stop();
            ((FragmentMeBinding) binding).tvVoiceTime.setVisibility(View.GONE);
            ((FragmentMeBinding) binding).svgVoice.stopAnimation();
            ((FragmentMeBinding) binding).svgVoice.setVisibility(View.GONE);
            ((FragmentMeBinding) binding).imgSvgVoice.setVisibility(View.VISIBLE);
            ((FragmentMeBinding) binding).progressBar.setVisibility(View.GONE);
            isRecording = false;
            // The player is stopped only after the UI has been reset and the flag cleared.
            AudioPlayerManager.getInstance().stop();
        }
    }

    private void prepareRecordPlay() {
        // Runs once the player is prepared. It starts the time animation, hides the spinner, shows
        // the SVGA view over the static icon, and loads the play animation from assets.
        LogUtils.debug("onStart ", "PreparedPlay");
        recordAnimHelper.start();
        ((FragmentMeBinding) binding).progressBar.setVisibility(View.GONE);
        ((FragmentMeBinding) binding).svgVoice.setVisibility(View.VISIBLE);
        ((FragmentMeBinding) binding).imgSvgVoice.setVisibility(View.INVISIBLE);
        ((FragmentMeBinding) binding).tvVoiceTime.setVisibility(View.VISIBLE);
        SvgaLoader.loadSvgaFromAssets("record_play2.svga", ((FragmentMeBinding) binding).svgVoice);
    }

    private void loadBanners() {
        // Every request sends type 6 with a fresh random UUID and the current time. Work runs on
        // the io scheduler and the result is handled on the main thread.
        this.bannerDisposable = ApiClient.getApi().bannerList(6, UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onBannersLoaded(response), throwable -> onBannersError(throwable));
    }

    private void onBannersLoaded(BaseResponse<ArrayList<PopupInfo>> response) throws Exception {
        // Only a non-null response replaces the list and rebuilds the pager. A null one leaves the
        // previous banners in place.
        if (CommonUtils.isNotNull(response)) {
            bannerList.clear();
            bannerList = response.getData();
            updateBanners();
        }
    }

    private void onBannersError(Throwable throwable) throws Exception {
        // Failures are only printed, so the banner area keeps its previous state.
        throwable.printStackTrace();
    }

    private void updateBanners() {
        // A fresh adapter is set before the size check, so an empty result still replaces the old
        // pages. It then hides the banner area and returns before auto-scroll starts.
        setupBannerPager();
        if (this.bannerList.size() <= 0) {
            ((FragmentMeBinding) binding).layoutVipItem.setVisibility(View.GONE);
            return;
        }
        ((FragmentMeBinding) binding).layoutVipItem.setVisibility(View.VISIBLE);
        // Data goes in after the adapter is attached, and the dots are built after that from the
        // pager's current item.
        bannerAdapter.setData(getActivity(), bannerList);
        buildIndicators();
        // With one banner, swiping is disabled and the dots are hidden. With two or more, both are
        // enabled. Auto-scroll starts in both cases, but scrollToNext only moves with two or more.
        if (this.bannerList != null && this.bannerList.size() >= 2) {
            ((FragmentMeBinding) binding).dotLayout.setVisibility(View.VISIBLE);
            ((FragmentMeBinding) binding).viewpagerBanner.setScroll(true);
        } else {
            ((FragmentMeBinding) binding).viewpagerBanner.setScroll(false);
            ((FragmentMeBinding) binding).dotLayout.setVisibility(View.GONE);
        }

        // startAutoScroll disposes any earlier interval first, so repeated banner loads never
        // stack timers.
        startAutoScroll();
    }

    private void setupBannerPager() {
        // A new adapter is built each call, dropping the old pages and their click listener along
        // with the previous data.
        bannerAdapter = new BannerPagerAdapter();
        ((FragmentMeBinding) binding).viewpagerBanner.setAdapter(bannerAdapter);
        // Asks for a position near the middle of the int range. Dots are derived from positions by
        // modulo, so only the remainder matters, not the absolute position.
        int val = Integer.MAX_VALUE / 2;
        ((FragmentMeBinding) binding).viewpagerBanner.setCurrentItem(val);
        ((FragmentMeBinding) binding).viewpagerBanner.setClipChildren(false);

        // Each page click delivers the view, the PopupInfo and its position to onBannerClick.
        bannerAdapter.setOnItemClickListener(this::onBannerClick);

        ((FragmentMeBinding) binding).viewpagerBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The size guard avoids a modulo by zero while the list is empty. Example:
                // position 7 with 3 banners highlights dot 1.
                if (bannerList.size() > 0) {
                    updateIndicator(position % bannerList.size());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onBannerClick(View view, PopupInfo inf, int position) {
        // Without a network, only an error toast appears. With one, the item's url is handed to
        // JumpRouter.openLink.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils2.showError(1000);
        } else {
            JumpRouter.openLink(activity, inf.getUrl());
        }
    }

    private void buildIndicators() {
        ((FragmentMeBinding) binding).dotLayout.removeAllViews();
        int size = this.bannerList.size();
        int currentItem = ((FragmentMeBinding) binding).viewpagerBanner.getCurrentItem();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getActivity());
            int px = DisplayUtils.dp2px(4);
            imageView.setBackgroundResource(R.drawable.banner_tab);
            LinearLayout.LayoutParams params;
            // The same for every iteration: the pager's current item reduced modulo the list size
            // picks which dot starts highlighted.
            int beginPos = currentItem % size;
            if (beginPos == i) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(px, px);
            }
            params.rightMargin = px;
            ((FragmentMeBinding) binding).dotLayout.addView(imageView, params);
            imageView.setSelected(beginPos == i);
        }
    }

    private void updateIndicator(int currentIndex) {
        // Updates the existing dots in place instead of recreating them. It does nothing when
        // there are none. An index at or past childCount leaves every dot small and unselected.
        int childCount = ((FragmentMeBinding) binding).dotLayout.getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = ((FragmentMeBinding) this.binding).dotLayout.getChildAt(i);
            int px = DisplayUtils.dp2px(4);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            // The chosen dot grows to its drawable size and the rest shrink to 4 dp.
            // setLayoutParams is called again so each change is laid out.
            if (currentIndex == i) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = px;
                params.height = px;
            }
            childAt.setLayoutParams(params);
            childAt.setSelected(currentIndex == i);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    protected MeContract.MePresenter newPresenter() {
        // Default presenter. initView and the reload paths call loadUserInfo and loadVideoRecord
        // on it through the MeContract.MePresenter cast.
        return new MePresenter();
    }

    @Override
    public void onMessageCheck() {
        // Presenter callback. It starts the unread-message check that shows or hides the
        // notification dot.
        requestMessageStatus();
    }

    @Override
    public void showServiceError() {
        ToastUtils2.show(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    @Override
    public void onUserInfoLoaded(BaseResponse<UserInfo> response) {
        // Only status 200 updates the UI and the cached state. Any other status shows an error
        // toast and stops there, because the answer then carries no user.
        if (response.getStatus() == 200) {
            // The IM layer gets the converted user before any UI change.
            MessageManager.getInstance().updateUserInfo(ImUserConverter.toImUser(response.getData()));
            ((FragmentMeBinding) this.binding).tvUserId.setText(String.valueOf(response.getData().getUserId()));
            ((FragmentMeBinding) this.binding).tvName.setText(response.getData().getNickname());
            ((FragmentMeBinding) this.binding).tvAge.setText(String.format(Locale.ENGLISH, ",%d", response.getData().getAge()));
            // The rate flag is set to 1 only when vipStatus is 1 and userType is neither 3 nor 5.
            // Example: userType 1 with vip 1 sets it, while userType 5 with vip 1 does not.
            if (!(response.getData().getUserType() == 3 || response.getData().getUserType() == 5 || response.getData().getVipStatus() != 1)) {
                AppPrefs.getInstance().setShowRateVip(1);
            }
            if (!TextUtils.isEmpty(response.getData().getAvatarUrl())) {
                // Uses the drawable currently shown as the placeholder, so a reload swaps avatars
                // without a blank frame. An empty URL skips loading and keeps the current image.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(((FragmentMeBinding) this.binding).imgHeaderIcon.getDrawable()).skipMemoryCache(false);
                Glide.with(this).load(response.getData().getAvatarUrl()).apply(options).into(((FragmentMeBinding) this.binding).imgHeaderIcon);
            }
            // Saved before the events below, so any listener that reads AppPrefs while handling
            // them sees this user.
            AppPrefs.getInstance().setUserInfo(response.getData());
            EventBus.getDefault().post("EVENT_USER_INFO_UPDATED");
            EventBus.getDefault().post("EVENT_UPDATE_AUDIO_ROOM_ICON");
            // Reset first so no field from an earlier response lingers. Photos, email and
            // vipStatus are set right away, and the remaining fields after the membership
            // branches.
            this.meInfo.reset();
            meInfo.setPhotos(response.getData().getPhotos());
            // A null or empty email is stored as an empty string. requestAddEmail later sends
            // whatever is stored here.
            if (TextUtils.isEmpty(response.getData().getEmail())) {
                this.meInfo.setEmail("");
            } else {
                meInfo.setEmail(response.getData().getEmail());
            }
            this.meInfo.setVipStatus(response.getData().getVipStatus());
            // Three cases: 0 is inactive, 1 is active, any other value is expired. Whatever these
            // branches do to rlCoin is overridden right after by the host-role check.
            if (response.getData().getVipStatus() == 0) {  // 无会员
                ((FragmentMeBinding) this.binding).tvVipType.setText(getString(R.string.inactive));
                ((FragmentMeBinding) this.binding).imgKingIcon.setVisibility(View.GONE);
                ((FragmentMeBinding) this.binding).rlIconLineBg.setBackground(getResources().getDrawable(R.drawable.bg_me_icon_line_no_vip));
                ((FragmentMeBinding) this.binding).rlCoin.setVisibility(View.GONE);
            } else if (response.getData().getVipStatus() == 1) {  // 激活状态
                ((FragmentMeBinding) this.binding).tvVipType.setText(getString(R.string.actived));
                ((FragmentMeBinding) this.binding).imgKingIcon.setVisibility(View.VISIBLE);
                ((FragmentMeBinding) this.binding).tvVipType.setTextColor(getResources().getColor(R.color.colorRegisterEdtTextColor));
                ((FragmentMeBinding) this.binding).rlIconLineBg.setBackground(getResources().getDrawable(R.drawable.bg_me_icon_line_vip));
                // AppPrefs already holds this response (it was saved above), so this userType
                // matches the response data.
                if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                    ((FragmentMeBinding) this.binding).rlVip.setVisibility(View.GONE);
                    ((FragmentMeBinding) this.binding).rlDiamond.setVisibility(View.VISIBLE);
                    ((FragmentMeBinding) this.binding).rlPrice.setVisibility(View.VISIBLE);
                    ((FragmentMeBinding) this.binding).taskLevelIv.setVisibility(View.VISIBLE);
                    // Levels 0 to 5 each map to an icon. Any other level leaves the image the view
                    // already had.
                    int level = response.getData().getLiveLevel();
                    if (level == 0) {
                        ((FragmentMeBinding) this.binding).taskLevelIv.setImageResource(R.drawable.ic_live_level0);
                    } else if (level == 1) {
                        ((FragmentMeBinding) this.binding).taskLevelIv.setImageResource(R.drawable.ic_live_level1);
                    } else if (level == 2) {
                        ((FragmentMeBinding) this.binding).taskLevelIv.setImageResource(R.drawable.ic_live_level2);
                    } else if (level == 3) {
                        ((FragmentMeBinding) this.binding).taskLevelIv.setImageResource(R.drawable.ic_live_level3);
                    } else if (level == 4) {
                        ((FragmentMeBinding) this.binding).taskLevelIv.setImageResource(R.drawable.ic_live_level4);
                    } else if (level == 5) {
                        ((FragmentMeBinding) this.binding).taskLevelIv.setImageResource(R.drawable.ic_live_level5);
                    }
                    ((FragmentMeBinding) this.binding).taskLevelIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewActivity.start(getActivity(), "https://levels.example/info");
                            MobclickAgent.onEvent(SocialApplication.getAppContext(), "me_level_click");
                        }
                    });
                    ((FragmentMeBinding) this.binding).tvPriceCont.setText(String.valueOf(response.getData().getLivePrice()));
                    ((FragmentMeBinding) this.binding).rlPrice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LivePricingActivity.start(getActivity());
                        }
                    });
                } else {
                    ((FragmentMeBinding) this.binding).rlVip.setVisibility(View.GONE);
                    ((FragmentMeBinding) this.binding).rlDiamond.setVisibility(View.GONE);
                    ((FragmentMeBinding) this.binding).rlPrice.setVisibility(View.GONE);
                    ((FragmentMeBinding) this.binding).taskLevelIv.setVisibility(View.GONE);
                }
            } else {
                ((FragmentMeBinding) this.binding).tvVipType.setText(getString(R.string.expired));
                ((FragmentMeBinding) this.binding).imgKingIcon.setVisibility(View.GONE);
                ((FragmentMeBinding) this.binding).tvVipType.setTextColor(getResources().getColor(R.color.colorProgressStart));
                ((FragmentMeBinding) this.binding).rlIconLineBg.setBackground(getResources().getDrawable(R.drawable.bg_me_icon_line_no_vip));
                // Same userType check as in the active branch, but here userType 5 shows the
                // diamond and coin rows instead of price and level.
                if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                    ((FragmentMeBinding) this.binding).rlVip.setVisibility(View.GONE);
                    ((FragmentMeBinding) this.binding).rlDiamond.setVisibility(View.VISIBLE);
                    ((FragmentMeBinding) this.binding).rlCoin.setVisibility(View.VISIBLE);
                } else {
                    ((FragmentMeBinding) this.binding).rlVip.setVisibility(View.GONE);
                    ((FragmentMeBinding) this.binding).rlDiamond.setVisibility(View.GONE);
                    ((FragmentMeBinding) this.binding).rlCoin.setVisibility(View.GONE);
                }
            }
            ((FragmentMeBinding) this.binding).rlCoin.setVisibility(RoleUtils.isHostRole() ? View.VISIBLE : View.GONE);
            ((FragmentMeBinding) this.binding).tvCoinCont.setText(String.valueOf(response.getData().getCoinCount()));
            // Age is stored as a string, built by concatenating the int.
            this.meInfo.setAge(response.getData().getAge() + "");
            this.meInfo.setCountry(response.getData().getCountry());
            this.meInfo.setNickname(response.getData().getNickname());
            // Clears the list meInfo currently holds before the new tags are set.
            this.meInfo.getTags().clear();
            this.meInfo.setTags(response.getData().getTags());
            this.meInfo.setGender(response.getData().getGender());
            this.meInfo.setVoiceUrl(response.getData().getVoiceUrl());
            // Without a voice URL the play row hides, so toggleRecordPlay cannot be reached from
            // it.
            if (TextUtils.isEmpty(response.getData().getVoiceUrl())) {
                ((FragmentMeBinding) this.binding).llVoice.setVisibility(View.GONE);
            } else {
                ((FragmentMeBinding) this.binding).llVoice.setVisibility(View.VISIBLE);
                ((FragmentMeBinding) this.binding).imgRecordIcon.setImageResource(R.drawable.icon_me_recording2);
            }
            // The voice chat row follows the cached config, not the user response.
            if (AppPrefs.getInstance().getConfigInfo().getIsOpenAudioRoom() == 1) {
                ((FragmentMeBinding) this.binding).rlAudio.setVisibility(View.VISIBLE);
            } else {
                ((FragmentMeBinding) this.binding).rlAudio.setVisibility(View.GONE);
            }
            AppPrefs.getInstance().setSplashHome(false);
            EventBus.getDefault().post("EVENT_ME_UPDATE_TAGS");
            EventBus.getDefault().post("EVENT_UPDATE_HOME_BOTTOM_BTN");
            // Reads from AppPrefs, which now holds this response, so the gem count and the
            // anchor-task row match the new data.
            updateGemCount();
            // Posts only on a 0 to 1 change against the snapshot. Example: snapshot 0 and response
            // 1 posts once and stores 1, and a later response of 1 posts nothing.
            if (subscriptionStatus == 0 && response.getData().getVipStatus() == 1) {
                subscriptionStatus = 1;
                EventBus.getDefault().post("EVENT_SUBSCRIPTION_SUCCESS");
            }
        } else {
            // The early return also skips the email row, reward text and cover image, so they keep
            // their previous state.
            ToastUtils2.show(false, getString(R.string.get_userinfo_error), R.drawable.icon_new_error);
            return;
        }

        // The add-email row shows only when the feature switch is 1 and the response has no email.
        if (AppPrefs.getInstance().getMeAddEmailShow() == 1) {
            if (TextUtils.isEmpty(response.getData().getEmail())) {
                ((FragmentMeBinding) this.binding).rlAddEmail.setVisibility(View.VISIBLE);
            } else {
                ((FragmentMeBinding) this.binding).rlAddEmail.setVisibility(View.GONE);
            }
        } else {
            ((FragmentMeBinding) this.binding).rlAddEmail.setVisibility(View.GONE);
        }

        ((FragmentMeBinding) this.binding).tvReward.setText(String.format(getString(R.string.reward_s), String.valueOf(AppPrefs.getInstance().getConfigInfo().getReward())));
        // Only currency types 2 and 3 assign an icon; with any other type the text has none.
        if (AppPrefs.getInstance().getConfigInfo().getCurrencyType() == 2) {
            // Only currency types 2 and 3 set the icon here.
            diamondIcon = ResourceUtils.getDrawable2(R.drawable.icon_dia);
        } else if (AppPrefs.getInstance().getConfigInfo().getCurrencyType() == 3) {
            diamondIcon = ResourceUtils.getDrawable2(R.drawable.icon_zhuan_me);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first. A
        // null drawable just leaves that side empty.
        if (diamondIcon != null) {
            diamondIcon.setBounds(0, 0, diamondIcon.getMinimumWidth(), diamondIcon.getMinimumHeight());
        }
        ((FragmentMeBinding) this.binding).tvReward.setCompoundDrawables((Drawable) null, null, diamondIcon, null);
        ((FragmentMeBinding) this.binding).tvReward.setCompoundDrawablePadding(10);


        // The video cover always loads, with 4 dp rounded corners. An empty or null URL is left to
        // Glide.
        Glide.with(((FragmentMeBinding) this.binding).imgVideo)
                .load(response.getData().getCoverUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(4)))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(((FragmentMeBinding) this.binding).imgVideo);
    }

    @Override
    public void onVideoRecordLoaded(BaseResponse<VideoResponse> response) {
        // Decided by the userType cached in AppPrefs, so the outcome depends on whether a user
        // response was saved before this callback. Statuses 0 to 3 map to icons. Another status,
        // or no video, leaves the status icon as it was.
        UserInfo loginUserInfo = AppPrefs.getInstance().getUserInfo();
        if (loginUserInfo.getUserType() == 5) {
            ((FragmentMeBinding) this.binding).videoLayout.setVisibility(View.VISIBLE);
            videoRecordBean = response.getData().getVideo();
            videoRecordInfo = response.getData();
            if (videoRecordBean != null) {
                switch (videoRecordBean.getStatus()) {
                    case 0:
                        ((FragmentMeBinding) this.binding).imgVideoStatus.setImageResource(R.drawable.video_record_add);
                        break;
                    case 1:
                        ((FragmentMeBinding) this.binding).imgVideoStatus.setImageResource(R.drawable.video_record_verify);
                        break;
                    case 2:
                        ((FragmentMeBinding) this.binding).imgVideoStatus.setImageResource(R.drawable.video_record_success);
                        break;
                    case 3:
                        ((FragmentMeBinding) this.binding).imgVideoStatus.setImageResource(R.drawable.video_record_failed);
                        break;
                }
            }
        } else {
            ((FragmentMeBinding) this.binding).videoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFragmentVisible() {
        // Runs each time the tab becomes visible. It logs the tab view, refreshes the gem count
        // from cached AppPrefs without a request, and updates the game rows.
        super.onFragmentVisible();
        if (AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            ((FragmentMeBinding) this.binding).tvHelp.setVisibility(View.INVISIBLE);
        } else {
            ((FragmentMeBinding) this.binding).tvHelp.setVisibility(View.INVISIBLE);
        }

        // The analytics event fires on every visibility change, not only the first one.
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "tab_me");
        updateGemCount();
        updateGameBanner();
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    /**
     * Requests the latest message version for the cached userType. The result decides the unread
     * dot here and in other screens.
     */
    private void requestMessageStatus() {
        // The result is stored in bannerDisposable. It overwrites any banner request handle still
        // in flight.
        this.bannerDisposable = ApiClient.getApi().messageStatus(AppPrefs.getInstance().getUserInfo().getUserType(), UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onMessageStatusLoaded(response), throwable -> onMessageStatusError(throwable));
    }

    private void onMessageStatusLoaded(BaseResponse<MessageVersionResponse> response) throws Exception {
        // The dot shows only when the server's version is strictly greater than the stored
        // announcement id. Example: 12 against 10 shows it, and 10 against 10 hides it. The
        // matching event lets other screens mirror the dot.
        if (((MessageVersionResponse) response.getData()).getMessageVersion() > AppPrefs.getInstance().getAnnouncementId()) { //有消息
            ((FragmentMeBinding) binding).imgDot.setVisibility(View.VISIBLE);
            EventBus.getDefault().post("EVENT_YES_ME_DOT");
        } else {
            ((FragmentMeBinding) binding).imgDot.setVisibility(View.GONE);
            EventBus.getDefault().post("EVENT_NO_ME_DOT");
        }
    }

    private void onMessageStatusError(Throwable throwable) throws Exception {
        // Failures are only printed, so the dot keeps its last state.
        throwable.printStackTrace();
    }

    private void updateGameBanner() {
        // Both branches apply the same visibility: rlGame shows only for shieldStatus 2, and
        // rlGameBanner stays gone. A complete profile additionally logs the show event and
        // attaches the banner's click listener.
        if (ProfileCompleteChecker.isProfileComplete()) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "game_banner_show");
            if (AppPrefs.getInstance().getConfigInfo().getShieldStatus() == 2) {
                ((FragmentMeBinding) binding).rlGame.setVisibility(View.VISIBLE);
                ((FragmentMeBinding) binding).rlGameBanner.setVisibility(View.GONE);
            } else {
                ((FragmentMeBinding) binding).rlGame.setVisibility(View.GONE);
                ((FragmentMeBinding) binding).rlGameBanner.setVisibility(View.GONE);
            }
            // Captured now, so a later banner tap uses this config even if AppPrefs changes before
            // the tap.
            ConfigInfoResponse configInfoResponse = AppPrefs.getInstance().getConfigInfo();
            ((FragmentMeBinding) binding).rlGameBanner.setOnClickListener(v -> onGameBannerClick(configInfoResponse, v));
        } else {
            if (AppPrefs.getInstance().getConfigInfo().getShieldStatus() == 2) {
                ((FragmentMeBinding) binding).rlGame.setVisibility(View.VISIBLE);
                ((FragmentMeBinding) binding).rlGameBanner.setVisibility(View.GONE);
            } else {
                ((FragmentMeBinding) binding).rlGame.setVisibility(View.GONE);
                ((FragmentMeBinding) binding).rlGameBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static and uses the application context, so it holds no reference to the fragment. It opens
     * the H5 game at the config's game URL with a localized title.
     */
    private static void onGameBannerClick(ConfigInfoResponse cigInf, View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "game_banner_click");
        H5GameActivity.start(SocialApplication.getAppContext(), cigInf.getCatGameUrl(), ResourceUtils.getString3(R.string.title_h5_game));
    }

    private void updateGemCount() {
        // Reads the cached user, not a network response. The anchor-task row shows only for
        // userType 5.
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        ((FragmentMeBinding) binding).tvGemsCont.setText(String.valueOf(userInfo.getGemCount()));
        ((FragmentMeBinding) binding).rlAnchorTask.setVisibility(userInfo.getUserType() == 5 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHidden() {

    }

    @Override
    public Context getActivityContext() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        // Stops playback and the auto-scroll interval when the views go away, so neither keeps
        // driving this fragment's views afterwards.
        super.onDestroyView();
        AudioPlayerManager.getInstance().stop();
        stopAutoScroll();
    }

    @Override
    public float getSizeInDp() {
        // Design height in dp for AutoSize. Because isBaseOnWidth returns false, the screen scales
        // by height.
        return 667.0f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    private void requestAddEmail() {
        // Posts the email currently in meInfo with a fresh UUID and timestamp. The result is
        // handled on the main thread.
        emailDisposable = ApiClient.getApi().addEmail(meInfo.getEmail(), UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onAddEmailResult(response), error -> onAddEmailError(error));
    }

    private void onAddEmailResult(BaseResponse<String> response) throws Exception {
        // Only status 200 counts as success. Either way the subscription is disposed once the
        // toast is shown.
        if (response.getStatus() == 200) {
            ToastUtils2.show(false, getString(R.string.me_add_email_suc), R.drawable.icon_new_correct);
        } else {
            ToastUtils2.show(false, getString(R.string.me_add_email_error), R.drawable.icon_new_error);
        }
        RxUtils.disposeSafely(emailDisposable);
    }

    private void onAddEmailError(Throwable t) throws Exception {
        // The error is printed with no toast, and the subscription is disposed.
        t.printStackTrace();
        RxUtils.disposeSafely(emailDisposable);
    }

    private void startAutoScroll() {
        // Calls stopAutoScroll first so a repeated updateBanners replaces the timer instead of
        // adding one. The first tick comes 4 s after subscribing, then one every 4 s, each
        // delivered on the main thread.
        stopAutoScroll();
        this.autoScrollDisposable = io.reactivex.Observable.interval(4, 4, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> onAutoScrollTick(aLong), throwable -> logError(throwable));
    }

    private void onAutoScrollTick(Long aLong) throws Exception {
        scrollToNext();
    }

    /**
     * Static error sink for the interval. The stack trace is printed and the interval ends.
     */
    private static void logError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    protected void stopAutoScroll() {
        // Can be called repeatedly. Clearing the field after dispose marks that no auto-scroll is
        // running.
        if (this.autoScrollDisposable != null) {
            this.autoScrollDisposable.dispose();
            this.autoScrollDisposable = null;
        }
    }

    public void scrollToNext() {
        // Does nothing until setupBannerPager has created an adapter.
        if (bannerAdapter == null) {
            return;
        }
        // Needs at least two banners. Moving past the adapter's count wraps to 0. Example: count 5
        // and current 4 gives 5 ≥ 5, so it goes back to 0.
        if (this.bannerList.size() > 0 && this.bannerList.size() > 1) {
            int currentItem = ((FragmentMeBinding) this.binding).viewpagerBanner.getCurrentItem() + 1;
            if (currentItem >= bannerAdapter.getCount()) {
                currentItem = 0;
            }
            ((FragmentMeBinding) binding).viewpagerBanner.setCurrentItem(currentItem);
        }
    }

}
