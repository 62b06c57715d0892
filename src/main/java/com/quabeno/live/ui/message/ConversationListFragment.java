/*
 * Shows the user's conversation list together with a grid of recommended active users, entry
 * points for ranking, quick call and fast match, a notification-permission prompt, a native ad
 * slot and a rewarded-video loop. The base fragment supplies the binding, the presenter and the
 * visibility callbacks. initView wires the listeners and starts the first anchor and ad requests,
 * and the presenter reports back through showConversationList. onFragmentVisible re-applies the
 * role-based visibility and retries any ad that failed earlier. The video loop runs
 * requestVideoStatus, then showVideoAd, then requestVideoReward, and that reward response may
 * start showVideoAd again; the ad flags and the two animators are the state these steps share.
 */
package com.quabeno.live.ui.message;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.ads.AdLog;
import com.quabeno.live.ads.AdManager2;
import com.quabeno.live.ads.AdUnitIds;
import com.quabeno.live.ads.NativeAdListener;
import com.quabeno.live.ads.NativeLoadListener;
import com.quabeno.live.ads.RandomUtil;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.MainConversationBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.AdRewardInfo;
import com.quabeno.live.network.bean.AdWatchInfo;
import com.quabeno.live.network.bean.AnchorResponse;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.factmatch.FactMatchActivity;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.message.adapter.ActiveUserAdapter;
import com.quabeno.live.ui.message.contract.NoticeListContract;
import com.quabeno.live.ui.message.dialog2.VideoRewardDialog;
import com.quabeno.live.ui.message.presenter.IMAnchorPresenter;
import com.quabeno.live.ui.rank.RankActivity;
import com.quabeno.live.util.ActivityStack;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.NotificationUtils;
import com.quabeno.live.util.ToastUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomGridLayoutManager;
import com.cloud.im.MessageManager;
import com.cloud.im.db.dao.ConversationDao2;
import com.cloud.im.util.ImLog;
import com.cloud.im.util.StringUtils;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.NewMessage;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MyFacebookAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every view access casts the base class's binding to MainConversationBinding, so the layout from
 * getLayoutId must produce that binding type.
 */
public class ConversationListFragment extends BaseMvpFragment implements NoticeListContract.View2 {
    /**
     * Turns the refresh icon of the recommend section; stopRotation sets it back to null, so a
     * non-null value means a rotation is running.
     */
    private ValueAnimator rotateAnimator;
    /**
     * Pulses the background behind the fast match button; stopFastMatchPulse cancels it but keeps
     * the reference, so a later start cancels the same object again harmlessly.
     */
    private ValueAnimator pulseAnimator;
    /**
     * Created by checkPopups only when the unread count passes its threshold; the guide callback
     * reads it so the guide can close the dialog if it is open.
     */
    private CustomDialog notifyDialog;
    /**
     * Set to true when the quick call guide is shown; once true, checkPopups goes straight to
     * hiding the notification banner and builds no dialog.
     */
    private boolean guideDismissed;
    /**
     * Set when a native ad request fails and cleared when one loads; onFragmentVisible reads it to
     * retry loadNativeAd.
     */
    private boolean adLoadFailed;
    /**
     * Set only in the video load callback when the ad is not ready, and this class never clears
     * it, so every later visible pass calls requestVideoStatus again.
     */
    private boolean rewardAdFailed;
    /**
     * Computed from the server's watch status and cleared when a reward response turns ads off;
     * onAdResult shows the prompt toast only while it is true.
     */
    private boolean videoAdAvailable;

    /**
     * The contract's loading and error callbacks do nothing here; the only progress feedback on
     * this screen is the refresh icon rotation.
     */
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
    protected int getLayoutId() {
        return R.layout.im_conv_list_fragment;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        // The presenter comes from the protected newPresenter, and later calls cast it to
        // NoticeListContract.Presenter, so any override must return that type.
        return newPresenter();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(View view) {
        ((MainConversationBinding) binding).quickCallLayout.setOnClickListener(this::onQuickCallClick);
        ((MainConversationBinding) binding).conversationList.setItemClickCallback(this::onItemAction);
        ((MainConversationBinding) binding).touchBlockNotify.setOnTouchListener(this::onListTouch);
        ((MainConversationBinding) binding).touchBlockRecommend.setOnTouchListener(this::onSecondaryListTouch);
        // With no host activity, no ad work starts, but the anchor load and view setup below still
        // run.
        if (getActivity() != null) {
            // If the ad network is already ready, both ad paths start now; otherwise refreshAds
            // runs the same two calls once the network reports it has loaded.
            if (AdManager2.getAdNetwork(getActivity()).isReady()) {
                loadNativeAd();
                requestVideoStatus();
            } else {
                AdManager2.getAdNetwork(getActivity()).loadAdWithCallback(ConversationListFragment.class.getSimpleName(), this::refreshAds);
            }
        }
        // Runs the first anchor fetch right away; onLazyLoad itself decides whether this user type
        // gets recommendations.
        onLazyLoad();
        ((MainConversationBinding) binding).includeRecommend.llRefresh.setOnClickListener(this::onRefreshClick);
        // The rank entry shows for user type 3 in every case, and for type 1 only when chat is
        // enabled and feature mode is 2. For example, a restricted type 1 user gets GONE, while a
        // type 3 user of any gender sees it.
        if ((isChatEnabled() && AppPrefs.getInstance().getConfigInfo().getFeatureMode() == 2 && AppPrefs.getInstance().getUserInfo().getUserType() == 1) || AppPrefs.getInstance().getUserInfo().getUserType() == 3) {
            ((MainConversationBinding) binding).rankImage.setVisibility(View.VISIBLE);
            ((MainConversationBinding) binding).rankImage.setOnClickListener(this::onRankClick);
        } else {
            ((MainConversationBinding) binding).rankImage.setVisibility(View.GONE);
        }
        ((MainConversationBinding) binding).moneyStartText.setText(String.format(Locale.ENGLISH, String.valueOf(AppPrefs.getInstance().getConfigInfo().getOnlineCount())));
        ((MainConversationBinding) binding).goVideoButton.setOnClickListener(this::onFastMatchClick);
    }

    /**
     * Quick call first posts "FINISH_LIVE" on the EventBus, and only then decides whether to show
     * the explanation dialog or go straight to the match screen.
     */
    private void onQuickCallClick(View view) {
        EventBus.getDefault().post("FINISH_LIVE");
        // The shown flag is saved when the dialog is built, not when the user confirms. So after
        // one dialog, even a cancelled one, every later tap opens the match screen directly.
        if (!AppPrefs.getInstance().isShowQuickCall()) {
            CustomDialog dialog = CustomDialog.newInstance(getChildFragmentManager(),true,true,getString(R.string.quick_call),getString(R.string.the_system_will_text),getString(R.string.common_ok),getString(R.string.cancel));
            dialog.setDefaultClickListener();
            MobclickAgent.onEvent(activity, "match_popup_show");
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(activity, "match_popup_cancel");
                    dialog.dismiss();
                }
            });
            dialog.setOkListener(v -> onQuickCallContinue(dialog, v));
            AppPrefs.getInstance().setShowQuickCall(true);
        } else {
            // Quick call starts the match screen with false, while the fast match paths pass true.
            FactMatchActivity.start(activity,false);
        }
    }

    private void onQuickCallContinue(CustomDialog dialog, View v) {
        FactMatchActivity.start(activity,false);
        MobclickAgent.onEvent(activity, "match_popup_continue");
        dialog.dismiss();
    }

    /**
     * Handles the action strings sent by the conversation list's item callback; an action that
     * matches no case is ignored.
     */
    private void onItemAction(View view, String action, NewMessage msg, int position) {
        switch (action) {
            case "ACTION_CLICK_ITEM":
                // If a popup is open, a tap on a row only closes the popup and does not open the
                // chat.
                if (dismissListPopup()) {
                    return;
                }
                // The chat opens only when the user is in the local conversation store; otherwise
                // the tap is just logged.
                UserInfo user = ConversationDao2.getInstance().queryUser(msg.userId);
                if (user != null) {
                    IMChatActivity.start(getActivity(),msg.userId,user);
                } else {
                    ImLog.logWithTag("chat", "invalid user(user is null)");
                }
                break;
            case "ACTION_CLICK_TOP":
                dismissListPopup();
                // The expanded flag on the message records its pinned state, so each top tap
                // toggles between pinItem and unpinItem. Pinning also scrolls the outer scroll
                // view back to the origin.
                if (msg.expanded) {
                    msg.expanded = false;
                    ((MainConversationBinding) binding).conversationList.unpinItem(msg);
                } else {
                    msg.expanded = true;
                    ((MainConversationBinding) binding).conversationList.pinItem(msg);
                    ((MainConversationBinding) binding).scrollView.scrollTo(0, 0);
                }
                break;
            case "ACTION_CLICK_DELETE":
                ((MainConversationBinding) binding).conversationList.removeItem(msg);
                break;
            // The row's video action goes through the same path as tapping the reward prompt
            // toast.
            case "ACTION_CLICK_VIDEO":
                playVideoAd();
                break;
        }
    }

    /**
     * Both touch overlays return whether a popup was closed, so a touch is consumed only when it
     * closed one and otherwise passes on to the views below.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        return dismissListPopup();
    }

    private boolean onSecondaryListTouch(View v, MotionEvent event) {
        return dismissListPopup();
    }

    /**
     * Callback given to loadAdWithCallback in initView; it runs the same pair of ad requests as
     * the ready branch there.
     */
    private void refreshAds() {
        loadNativeAd();
        requestVideoStatus();
    }

    /**
     * The rotation starts before the request; scheduleRefresh stops it one second after it is
     * posted.
     */
    private void onRefreshClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "active_user_refresh");
        startRotation();
        ((NoticeListContract.Presenter) presenter).loadIMAnchors();
    }

    /**
     * Type 5 users log the VJ rank event, and other users except type 3 log the VIP event only
     * when chat is enabled. The rank screen opens in every case.
     */
    private void onRankClick(View view) {
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_im_vj");
        } else if (AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3 && isChatEnabled()) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_im_vip");
        }
        RankActivity.start(getActivity());
    }

    private void onFastMatchClick(View view) {
        MobclickAgent.onEvent(activity, "chat_usermatch_click");
        MobclickAgent.onEvent(activity, "user_match_fast_match_click");
        AppsFlyerTracker.getInstance().trackEvent2("user_match_fast_match_click");
        // Uses the same show-once rule as quick call: the flag is saved as soon as the dialog is
        // built, and later taps open the match screen directly with true.
        if (!AppPrefs.getInstance().isShowFastCall()) {
            MobclickAgent.onEvent(activity, "chat_usermatch_popup_show");
            CustomDialog dialog = CustomDialog.newInstance(getChildFragmentManager(),true,true,getString(R.string.fast_match),getString(R.string.fast_math_content),getString(R.string.tv_continue_def),getString(R.string.cancel));
            dialog.setDefaultClickListener();
            dialog.setCancelListener(v -> onFastMatchCancel(dialog, v));
            dialog.setOkListener(v -> onFastMatchContinue(dialog, v));
            AppPrefs.getInstance().setShowFastCall(true);
        } else {
            FactMatchActivity.start(activity,true);
        }
    }

    private void onFastMatchCancel(CustomDialog dialog, View v) {
        MobclickAgent.onEvent(activity, "chat_usermatch_popup_cancel");
        dialog.dismiss();
    }

    private void onFastMatchContinue(CustomDialog dialog, View v) {
        FactMatchActivity.start(activity,true);
        MobclickAgent.onEvent(activity, "chat_usermatch_popup_continue");
        dialog.dismiss();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Fast match needs chat enabled, a user type other than 5, feature mode 2 and a fact-match
        // button setting of 1. Quick call below needs type 5, so this method never makes both
        // entries visible at once.
        if (isChatEnabled() && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getConfigInfo().getFeatureMode() == 2) {
            if (AppPrefs.getInstance().getFactMatchBtnTime() == 1) {
                setFastMatchVisible(true);
            } else {
                setFastMatchVisible(false);
            }
        } else {
            setFastMatchVisible(false);
        }
        // The quick call entry is shown only to type 5 users in feature mode 2, and
        // showQuickCallGuide checks this visibility before it highlights the entry.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5 && AppPrefs.getInstance().getConfigInfo().getFeatureMode() == 2) {
            ((MainConversationBinding) binding).quickCallLayout.setVisibility(View.VISIBLE);
        } else {
            ((MainConversationBinding) binding).quickCallLayout.setVisibility(View.GONE);
        }
        // Ad requests that failed earlier are retried each time the fragment becomes visible.
        if (adLoadFailed) {
            loadNativeAd();
        }
        if (rewardAdFailed) {
            requestVideoStatus();
        }
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        // The pulse repeats forever, so it is cancelled whenever the fragment is hidden.
        stopFastMatchPulse();
    }

    /**
     * Each call with true restarts the pulse and logs the show event to both analytics trackers,
     * so the event fires on every visible pass, not only the first.
     */
    private void setFastMatchVisible(boolean visible) {
        ((MainConversationBinding) binding).goBackgroundImage.setVisibility(visible ? View.VISIBLE : View.GONE);
        ((MainConversationBinding) binding).goVideoButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            startFastMatchPulse();
            MobclickAgent.onEvent(activity, "user_chat_fastmatch_show");
            AppsFlyerTracker.getInstance().trackEvent2("user_chat_fastmatch_show");
        } else {
            stopFastMatchPulse();
        }
    }

    /**
     * Lets the host forward visibility changes into the same handlers the base class calls.
     */
    public void setVisibleToUser(boolean flag) {
        if (flag) {
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
    }

    private void startFastMatchPulse() {
        // Over one second, the background grows to 1.1 times its width and 1.3 times its height
        // while fading from half opacity to transparent, then restarts.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0.5f, 0f);
        // Each start cancels the animator kept in pulseAnimator before building a new one.
        stopFastMatchPulse();
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(((MainConversationBinding) binding).goBackgroundImage, scaleXHolder, scaleYHolder, alphaHolder).setDuration(1000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.start();
    }

    /**
     * Cancel keeps the animator object, so startFastMatchPulse can call this again before it
     * replaces the animator.
     */
    private void stopFastMatchPulse() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    /**
     * Guarded because the host may call this before the view exists or after it is gone.
     */
    public void pauseList() {
        if (binding == null || ((MainConversationBinding) binding).conversationList == null) {
            return;
        }
        ((MainConversationBinding) binding).conversationList.pause();
    }

    /**
     * Each call stops any running animator before building a new one, so repeated taps leave
     * only the latest animator running.
     */
    private void startRotation() {
        // Cancelling first means repeated refresh taps never leave two animators writing the
        // icon's rotation.
        stopRotation();
        rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
        rotateAnimator.addUpdateListener(this::onRotationUpdate);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE repeat turns the icon from 0 to 360 degrees in one second, then back to 0 in the
        // next second, and so on until stopped.
        rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    /**
     * Applies the animated angle directly to the refresh icon on each frame.
     */
    private void onRotationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        ((MainConversationBinding) binding).includeRecommend.imgRefresh.setRotation(value);
    }

    /**
     * Runs only while notification permission is missing and the guide has not been shown. The
     * banner's three-day window is 72 * 3600 * 1000 = 259,200,000 ms, which fits in an int. Only
     * onRateSkip restarts that window; tapping the banner hides it without saving the time.
     */
    public void checkPopups() {
        if (!NotificationUtils.checkNotificationPermission((Context) getActivity()) && !guideDismissed) {
            AppPrefs.getInstance().setNotifyDialog(true);
            // The dialog needs an unread count strictly above the stored threshold; with a
            // threshold of 5, six unread messages show it and five do not.
            if (AppPrefs.getInstance().isNotifyDialog() && MessageManager.getInstance().getUnreadCount() > AppPrefs.getInstance().getShowNotifyDialogUnreadCount()) {
                notifyDialog = CustomDialog.newInstance(getChildFragmentManager(),true,false,getString(R.string.notify_title),getString(R.string.notify_content),getString(R.string.common_ok),getString(R.string.tv_cancel));
                notifyDialog.setDefaultClickListener();
                notifyDialog.setCancelListener(this::onNotifyCancel);
                notifyDialog.setOkListener(this::onNotifyConfirm);
            }
            // The notification banner comes back three days after it was last closed
            if (System.currentTimeMillis() - AppPrefs.getInstance().getNotifyTime() > 72 * 3600 * 1000) {
                ((MainConversationBinding) binding).notifyLayout.setVisibility(View.VISIBLE);
                ((MainConversationBinding) binding).notifyLayout.setOnClickListener(this::onRateClick);
                ((MainConversationBinding) binding).closeImage.setOnClickListener(this::onRateSkip);
            }
        } else {
            ((MainConversationBinding) binding).notifyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the preference flag as well as closing the dialog, so the choice is saved.
     */
    private void onNotifyCancel(View v) {
        AppPrefs.getInstance().setNotifyDialog(false);
        notifyDialog.dismiss();
    }

    /**
     * Confirming also hides the banner before opening the system notification settings.
     */
    private void onNotifyConfirm(View v) {
        ((MainConversationBinding) binding).notifyLayout.setVisibility(View.GONE);
        AppPrefs.getInstance().setNotifyDialog(false);
        notifyDialog.dismiss();
        NotificationUtils.openNotificationSettings(getActivity());
    }

    private void onRateClick(View v) {
        NotificationUtils.openNotificationSettings(getActivity());
        ((MainConversationBinding) binding).notifyLayout.setVisibility(View.GONE);
    }

    /**
     * Saving the close time is what starts the three-day wait checked in checkPopups.
     */
    private void onRateSkip(View v) {
        ((MainConversationBinding) binding).notifyLayout.setVisibility(View.GONE);
        AppPrefs.getInstance().setNotifyTime(System.currentTimeMillis());
    }

    public void resumeList() {
        if (binding == null || ((MainConversationBinding) binding).conversationList == null) {
            return;
        }
        ((MainConversationBinding) binding).conversationList.resume();
    }

    /**
     * Returns true only when an open popup was closed by this call; item taps and the touch
     * overlays use the result to swallow that touch.
     */
    public boolean dismissListPopup() {
        if (binding == null || ((MainConversationBinding) binding).conversationList == null) {
            return false;
        }
        if (((MainConversationBinding) binding).conversationList.isPopupShowing()) {
            ((MainConversationBinding) binding).conversationList.dismissPopup();
            return true;
        }
        return false;
    }

    /**
     * EventBus subscriber; a value of zero or below is ignored and never reaches the list.
     */
    @Subscribe
    public void onIMConversationEvent(LongHolder holder) {
        if (((MainConversationBinding) binding).conversationList != null && holder.value > 0) {
            ((MainConversationBinding) binding).conversationList.onConversationUpdated(holder.value);
        }
    }

    @Override
    public void onLazyLoad() {
        // Only gender 1 users of type 1 request the recommended anchors; other users never fill
        // that section.
        if (AppPrefs.getInstance().getUserInfo().getGender() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() == 1) {
            ((NoticeListContract.Presenter) presenter).loadIMAnchors();
        }
    }

    private void requestVideoStatus() {
        // && binds tighter than ||, so the last clause reads (gender != 1 && feature mode == 1).
        // The method stops for type 5 users, when home is not in the foreground, without an
        // activity, for gender 1 when the bonus task switch is not 1, and for other genders in
        // feature mode 1.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5 || !HomeActivity.homeForeground || activity == null || (AppPrefs.getInstance().getUserInfo().getGender() == 1 && AppPrefs.getInstance().getBonusTaskSwitch() != 1) || AppPrefs.getInstance().getUserInfo().getGender() != 1 && AppPrefs.getInstance().getConfigInfo().getFeatureMode() == 1) {
            return;
        }
        // The server is asked only while no video ad is loaded; each request sends a fresh UUID
        // and the current time, and errors are only printed.
        if (!AdManager2.getAdNetwork(activity).isLoaded("UNIT_ID_VIDEO_2")) {
            ApiClient.getInstance().videoStatus(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onVideoStatusResponse, (Consumer<Throwable>) Throwable::printStackTrace);
        }
    }

    private void onVideoStatusResponse(BaseResponse<AdWatchInfo> response) throws Exception {
        if (response == null || response.getData() == null) {
            return;
        }
        AdWatchInfo info = response.getData();
        // The video is offered only when ads are enabled and the play count is below the limit.
        // For example, limit 5 with 4 plays gives true, and 5 plays gives false.
        videoAdAvailable = info.getEnableAd() == 1 && info.getPlayCount() < info.getWatchLimit();
        if (videoAdAvailable) {
            showVideoAd();
        }
    }

    /**
     * The load callback is registered before showAd is called, so the prompt toast and the reward
     * request both come from this listener.
     */
    private void showVideoAd() {
        AdManager2.getAdNetwork(activity).loadAdWithCallback("UNIT_ID_VIDEO_2", new AdManager2.AdLoadListener() {

            @Override
            public void onAdResult(boolean ready) {
                // A not-ready result only sets the retry flag; the prompt below needs ready, a
                // live binding, availability and a context.
                if (!ready) {
                    onAdFailed();
                }
                if (ready && binding != null && videoAdAvailable && getContext() != null) {
                    ((MainConversationBinding) binding).conversationList.setAdLoading(false);
                    // Once the ad is ready, the list's loading state is cleared and a 4000 ms
                    // custom toast appears; tapping it plays the video.
                    View toastView = ToastUtils2.showCustomToast(true, getString(R.string.ad_video_title), getString(R.string.ad_video_desc), R.drawable.im_conversation_ad_video, 4000, this::onPromptClick);
                    // The toast view may be null, and each child view is checked before its title
                    // colour, icon padding or go arrow is changed.
                    if (toastView != null) {
                        TextView title = toastView.findViewById(R.id.tv_single_title);
                        ImageView icon = toastView.findViewById(R.id.img_icon);
                        ImageView go = toastView.findViewById(R.id.img_go);
                        if (title != null) {
                            title.setTextColor(Color.parseColor("#2476FF"));
                        }
                        if (icon != null) {
                            int padding = DisplayUtils.dp2px(10);
                            icon.setPadding(padding, padding, padding, padding);
                        }
                        if (go != null) {
                            go.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Calls the fragment's playVideoAd from inside the anonymous listener.
            private void onPromptClick(View view) {
                playVideoAd();
            }

            // Every close, whatever rewarded holds, triggers the reward request.
            @Override
            public void onAdClosedResult(boolean rewarded) {
                requestVideoReward();
            }

            private void onAdFailed() {
                rewardAdFailed = true;
            }
        });
        AdManager2.getAdNetwork(activity).showAd("UNIT_ID_VIDEO_2");
    }

    /**
     * In both branches the list is marked as loading; onAdResult clears that mark when a ready ad
     * is reported.
     */
    private void playVideoAd() {
        if (activity == null || binding == null) {
            return;
        }
        if (AdManager2.getAdNetwork(activity).isLoaded("UNIT_ID_VIDEO_2")) {
            AdManager2.getAdNetwork(activity).showAd("UNIT_ID_VIDEO_2");
            ((MainConversationBinding) binding).conversationList.setAdLoading(true);
        } else {
            ((MainConversationBinding) binding).conversationList.setAdLoading(true);
            // With no loaded ad, this goes back through the status check, which may load and show
            // the ad, and tells the user to wait.
            requestVideoStatus();
            ToastUtils.makeText(SocialApplication.getAppContext(), R.string.loading_wait, Toast.LENGTH_SHORT).show();
        }
    }

    private void requestVideoReward() {
        // Each reward request sends a fresh UUID and timestamp; a failure is only printed and
        // shows no dialog.
        ApiClient.getInstance().videoReward(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onVideoRewardResponse, (Consumer<Throwable>) Throwable::printStackTrace);
    }

    private void onVideoRewardResponse(BaseResponse<AdRewardInfo> response) throws Exception {
        if (response == null || response.getData() == null) {
            return;
        }
        AdRewardInfo info = response.getData();
        // The reward dialog shows first; then, if ads are still enabled, showVideoAd starts the
        // next round, and otherwise the loop stops and the prompt stays hidden.
        showRewardDialog(info.getAward(), info.getLeftCount());
        if (info.getEnableAd() == 1) {
            showVideoAd();
        } else {
            videoAdAvailable = false;
        }
    }

    /**
     * The dialog attaches to the topmost activity's support fragment manager, so it shows over
     * whatever screen is in front.
     */
    private void showRewardDialog(int award, int leftCount) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        FragmentManager fragmentManager;
        if (topActivity instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) topActivity).getSupportFragmentManager();
        } else {
            // A top activity that is not an AppCompatActivity, or no top activity at all, since
            // instanceof is false for null, falls back to this fragment's manager.
            fragmentManager = getFragmentManager();
        }
        VideoRewardDialog dialog = VideoRewardDialog.newInstance(fragmentManager, award, leftCount);
        dialog.initButtons();
        dialog.setRewardListener(view -> dismissRewardDialog(dialog, view));
    }

    /**
     * Static because it needs only the dialog passed to it and no fragment state.
     */
    private static void dismissRewardDialog(VideoRewardDialog dialog, View view) {
        dialog.dismiss();
    }

    private void loadNativeAd() {
        // No native ad is requested when ads are disabled, home is not in the foreground, there is
        // no activity, or chat is enabled for this user.
        if (AdManager2.isAdsDisabled() || !HomeActivity.homeForeground) {
            return;
        }
        if (activity == null || isChatEnabled()) {
            return;
        }
        MoPubNative moPubNative = new MoPubNative(activity, AdUnitIds.bannerUnitId, new NativeLoadListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                super.onNativeLoad(nativeAd);
                AdLog.logInfo("MoPub native conv onNativeLoad");
                bindNativeAd(nativeAd);
                // A successful load clears the retry flag only after the ad is bound; a failure
                // sets it so onFragmentVisible tries again.
                adLoadFailed = false;
            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                super.onNativeFail(nativeErrorCode);
                AdLog.logInfo("MoPub Native conv onNativeFail error: " + nativeErrorCode.toString());
                adLoadFailed = true;
            }
        });
        // All three renderers are registered on the same request, and each inflates its own layout
        // with the same set of view ids.
        MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.native_ad_conv_mopub)
                .mainImageId(R.id.native_main_image)
                .iconImageId(R.id.native_icon_image)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build());
        // The preference value 1 makes the whole ad clickable; any other value gives false.
        boolean wholeClickable = AppPrefs.getInstance().getAdNativeImWholeClickable() == 1;
        // The enable flag is drawn again on every load by comparing RandomUtil.randomInRange(0,
        // 100) with the configured rate, so it can differ from one load to the next.
        boolean enable = RandomUtil.randomInRange(0, 100) < AppPrefs.getInstance().getAdNativeImRate();
        MyFacebookAdRenderer facebookAdRenderer = new MyFacebookAdRenderer(new MyFacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_conv_facebook)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mediaViewId(R.id.native_main_image)
                .adIconViewId(R.id.native_icon_image)
                .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                .advertiserNameId(R.id.native_title)
                .callToActionId(R.id.native_cta)
                .build(), wholeClickable, enable, this::onNativeAdClick);
        PangleAdRenderer pangleAdRenderer = new PangleAdRenderer(new PangleAdViewBinder.Builder(R.layout.native_ad_conv_pangle)
                .callToActionId(R.id.native_cta)
                .decriptionTextId(R.id.native_text)
                .iconImageId(R.id.native_icon_image)
                .titleId(R.id.native_title)
                .mediaViewIdId(R.id.native_main_image).build());
        moPubNative.registerAdRenderer(adRenderer);
        moPubNative.registerAdRenderer(facebookAdRenderer);
        moPubNative.registerAdRenderer(pangleAdRenderer);
        // Asks for title, text, icon, main image and call-to-action text, which match the view ids
        // bound above.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);
        RequestParameters rp = new RequestParameters.Builder()
                .location(null)
                .keywords(AdManager2.keywords)
                .userDataKeywords("")
                .desiredAssets(desiredAssets)
                .build();
        // The local extra "native_banner" set to true goes with the request to the ad adapters.
        Map<String, Object> bannerLocal = new HashMap<>();
        bannerLocal.put("native_banner", true);
        moPubNative.setLocalExtras(bannerLocal);
        moPubNative.makeRequest(rp);
    }

    /**
     * Clears the click listener on the clicked view and requests a new ad to replace the clicked
     * one.
     */
    private void onNativeAdClick(View adView) {
        adView.setOnClickListener(null);
        loadNativeAd();
    }

    private void bindNativeAd(NativeAd nativeAd) {
        // Binding needs the list's ad container; without it the loaded ad is dropped.
        if (activity == null || binding == null || ((MainConversationBinding) binding).conversationList.getAdLayout() == null) {
            return;
        }
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 3);
        View adView = adapterHelper.getAdView(null, ((MainConversationBinding) binding).conversationList.getAdLayout(), nativeAd, new ViewBinder.Builder(0).build());
        ((MainConversationBinding) binding).conversationList.setAdView(adView);
        // The ad is prepared and rendered on the list's ad container, the same view that received
        // the adapter's ad view.
        nativeAd.prepare(((MainConversationBinding) binding).conversationList.getAdLayout());
        nativeAd.renderAdView(((MainConversationBinding) binding).conversationList.getAdLayout());
        nativeAd.setMoPubNativeEventListener(new NativeAdListener() {
            @Override
            public void onImpression(View view) {
                super.onImpression(view);
                AdLog.logEvent("MoPub native conv onImpression");
            }

            @Override
            public void onClick(View view) {
                super.onClick(view);
                AdLog.logEvent("MoPub native conv onClick");
                // A click on the bound ad logs the event and requests a fresh native ad.
                loadNativeAd();
            }
        });
    }

    private boolean isChatEnabled() {
        // Restricted users are never chat-enabled; for everyone else the result depends only on
        // gender 1.
        if (StringUtils.isRestricted(AppPrefs.getInstance().getUserInfo())) {
            return false;
        }
        return AppPrefs.getInstance().getUserInfo().getGender() == 1;
    }

    /**
     * Passes an empty argument bundle; the fragment reads all its settings from AppPrefs.
     */
    public static ConversationListFragment newInstance() {
        Bundle args = new Bundle();
        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Protected factory that createPresenter uses; it supplies the anchor presenter that fills the
     * recommend grid.
     */
    protected NoticeListContract.Presenter newPresenter() {
        return new IMAnchorPresenter();
    }

    /**
     * Posted on the refresh button's view, so the rotation stops about one second after this call.
     */
    public void scheduleRefresh() {
        ((MainConversationBinding) binding).includeRecommend.llRefresh.postDelayed(this::stopRotation, 1000);
    }

    private void stopRotation() {
        if (rotateAnimator != null) {
            // Removing the listeners before cancel stops any further rotation updates; clearing
            // the field lets startRotation tell that no animator is running.
            rotateAnimator.removeAllUpdateListeners();
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    /**
     * Created on the first non-empty response and reused afterwards, so the grid's layout manager
     * is set only once.
     */
    private ActiveUserAdapter conversationAdapter;

    @Override
    public void showConversationList(BaseResponse<ArrayList<AnchorResponse>> response) {
        if (response != null) {
            ArrayList<AnchorResponse> list = response.getData();
            // A null or empty list leaves the section as it was: it is neither shown nor cleared.
            if (list != null && list.size() > 0) {
                ((MainConversationBinding) binding).includeRecommend.getRoot().setVisibility(View.VISIBLE);
                if (conversationAdapter == null) {
                    conversationAdapter = new ActiveUserAdapter();
                    ((MainConversationBinding) binding).includeRecommend.recyclerView.setLayoutManager(new CustomGridLayoutManager(SocialApplication.getAppContext(), 5));
                    conversationAdapter.bindToRecyclerView(((MainConversationBinding) binding).includeRecommend.recyclerView);
                }
                // Each non-empty response replaces the adapter's data in a grid of five columns.
                conversationAdapter.setNewData(list);
            }
        }
    }

    /**
     * Returns the activity field kept by the base fragment, not getContext().
     */
    @Override
    public Context getContext2() {
        return activity;
    }


    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    /**
     * Only the quick call guide event is handled here; every other string goes to the base class.
     */
    @Override
    public void onMessageEvent(String event) {
        switch (event) {
            case "EVENT_GUIDE_QUICK_CALL":
                showQuickCallGuide();
                break;
            default:
                super.onMessageEvent(event);
        }
    }

    private void showQuickCallGuide() {
        if (viewDestroyed || binding == null) {
            return;
        }
        // The guide is skipped if the view is gone or the quick call entry is hidden, which
        // happens for anyone but type 5 users in feature mode 2.
        if (((MainConversationBinding) binding).quickCallLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        NewbieGuide.with(this)
                .setLabel("quick_call")
                .setShowCounts(1)
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(((MainConversationBinding) binding).quickCallLayout, HighLight.Shape.ROUND_RECTANGLE, 5, DisplayUtils.dp2px(10), null)
                        .setLayoutRes(R.layout.view_guide_quick_call)
                )
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Showing the guide blocks later notification prompts and closes an open
                        // notification dialog, so the two never overlap.
                        guideDismissed = true;
                        if (notifyDialog != null && notifyDialog.isDialogShowing()) {
                            notifyDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // When the guide is removed, the home activity receives the next guide
                        // event, which chains the next guide step.
                        FragmentActivity activity = getActivity();
                        if (activity instanceof HomeActivity) {
                            ((HomeActivity) activity).onGuideEvent("EVENT_GUIDE_LIVE_REPORT");
                        }
                    }
                }).show();
    }
}
