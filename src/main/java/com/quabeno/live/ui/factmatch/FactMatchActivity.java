/*
 * Shows an animated waiting screen while polling the server for a match, then hands the match on
 * as a call event. The "isVIP" extra picks the endpoint and the analytics names: fastMatch with an
 * AnchorBean result, or userFastMatch with a UserInfo result. initView sends the first request; a
 * failed or empty reply starts a 5-second timer whose ticks resend it until success or timeout.
 * Success shows the avatar after 1.5 s and posts an ImCallEvent 2 s later. Cancel, timeout and
 * onPause all finish the activity, and onDestroy clears the handler, animator and subscriptions.
 */
package com.quabeno.live.ui.factmatch;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.databinding.LiveMatchBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.home.ImCallEvent;
import com.quabeno.live.ui.me.bean.AnchorBean;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.util.ToastUtils2;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class FactMatchActivity extends BaseActivity<LiveMatchBinding> {

    /**
     * Holds the latest match request; each retry tick overwrites it.
     */
    private Disposable matchDisposable;
    /**
     * Non-null while polling is active; the handlers test it for null so only the first failure
     * starts the timer.
     */
    private Disposable timerDisposable;
    private ValueAnimator animator;
    /**
     * Created with the activity on the main thread, so the dots text and the delayed success steps
     * all run there.
     */
    private Handler handler = new Handler();
    private boolean vipMatch;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, FactMatchActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. No
        // "isVIP" extra is added here, so this intent runs the non-VIP flow.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context,boolean isVIP) {
        Intent intent = new Intent(context, FactMatchActivity.class);
        intent.putExtra("isVIP",isVIP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fact_match;
    }

    @Override
    protected void initView() {
        // Defaults to false when the extra is absent, as with createIntent.
        vipMatch = getIntent().getBooleanExtra("isVIP",false);
        if (!vipMatch) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "match_page_show");
            AppsFlyerTracker.getInstance().trackEvent2("match_page_show");
        } else {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_page_show");
            AppsFlyerTracker.getInstance().trackEvent2("user_match_page_show");
        }
        //小球扩大缩小动画设置
        setTransparentStatusBar();
        // Scales the icon 1.0 to 1.3 and back over each 750 ms cycle at a linear rate, repeating
        // until onDestroy cancels it.
        animator = ValueAnimator.ofFloat(1.0f, 1.3f, 1.0f);
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));
        SvgaLoader.loadSvgaFromAssets("fast_match.svga", binding.svgBackground);
        binding.svgBackground.setLoops(-1);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.INFINITE);
        animator.setDuration(750);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();

        binding.icon.setOnClickListener(view -> onCancelClick(view));

        startDotsAnimation();

        // Non-VIP screens poll fastMatch and VIP screens poll userFastMatch; each timer tick
        // repeats the same choice.
        if(!vipMatch){
            updateSecureFlag();
        }else{
            startUserFastMatch();
        }
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        float scaleValue = (float) animation.getAnimatedValue();
        binding.likeIcon.setScaleX(scaleValue);
        binding.likeIcon.setScaleY(scaleValue);
    }

    private int dotIndex = 0;


    // 点点动画
    private Runnable dotsRunnable = new Runnable() {
        @Override
        public void run() {
            String dots = "";
            // Cycles from zero to three dots: dotIndex 5 gives 5 % 4 = 1, so one dot is shown.
            switch (dotIndex % 4) {
                case 0:
                    dots = "";
                    break;
                case 1:
                    dots = ".";
                    break;
                case 2:
                    dots = "..";
                    break;
                case 3:
                    dots = "...";
                    break;
            }

            String baseText = activity.getString(R.string.tv_match, dots);
            binding.matchText.setText(baseText);

            // Reposts itself every 500 ms with no stop condition; the loop ends only when
            // onDestroy removes the handler's callbacks.
            handler.postDelayed(this, 500);
            dotIndex++;
        }
    };

    private void onCancelClick(View view) {
        // Cancel is the non-timeout ending, so onNetChanged reports cancel-click events and shows
        // the cancel toast.
        MobclickAgent.onEvent(this,"chat_usermatch_match_cancel");
        onNetChanged(false);
    }

    private void updateSecureFlag() {
        matchDisposable = ApiClient.getInstance().fastMatch(
                UUID.randomUUID().toString(),
                System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onFastMatchResponse(response),error -> onFastMatchError(error));
    }

    private void onFastMatchResponse(BaseResponse response) throws Exception{
        if(CommonUtils.isNotNull(response)){
            // Success needs status 200 and non-null data; a non-200 status or empty data counts as
            // a failed attempt. A null response skips both branches.
            if(response.getStatus() == 200 && response.getData()!=null){
                stopTimer();
                onAnchorMatchSuccess(response);
            }else{
                // While polling, the running timer already schedules the next attempt, so no
                // second timer is started.
                if(timerDisposable == null){
                    startTimer();
                }
            }
        }
        // Runs after the branches, so the subscription is released on success and failure alike.
        RxUtils.disposeSafely(matchDisposable);
    }

    private void onFastMatchError(Throwable error) throws Exception{

        if(timerDisposable == null){
            startTimer();
        }
        RxUtils.disposeSafely(matchDisposable);
    }


    private void startUserFastMatch(){

        matchDisposable = ApiClient.getInstance().userFastMatch(
                UUID.randomUUID().toString(),
                System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onUserFastMatchResponse(response),error -> onUserFastMatchError(error));
    }

    private void onUserFastMatchResponse(BaseResponse response) throws Exception{


        // Same rules as onFastMatchResponse, plus a success or failure event for each attempt.
        if(CommonUtils.isNotNull(response)){
            if(response.getStatus() == 200 && response.getData()!=null){
                stopTimer();
                MobclickAgent.onEvent(this,"chat_usermatch_match_succ");
                onUserMatchSuccess(response);
            }else{
                MobclickAgent.onEvent(this,"chat_usermatch_match_fail");
                if(timerDisposable == null){
                    startTimer();
                }
            }
        }
        RxUtils.disposeSafely(matchDisposable);
    }

    private void onUserFastMatchError(Throwable error) throws Exception{

        if(timerDisposable == null){
            startTimer();
        }
        RxUtils.disposeSafely(matchDisposable);
    }
    /**
     * Ends matching without a result. It records the fail event and cancels the request in flight.
     * Then it records cancel events and shows a toast, both chosen by isTimeout, before finishing.
     * The timer is not stopped here; onDestroy stops it.
     */
    private void onNetChanged( boolean isTimeout) {
        if(!vipMatch){
            MobclickAgent.onEvent(SocialApplication.getInstance(), "match_fail");
            AppsFlyerTracker.getInstance().trackEvent2("match_fail");
        }else{
            MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_fail");
            AppsFlyerTracker.getInstance().trackEvent2("user_match_fail");
        }
        RxUtils.disposeSafely(matchDisposable);


        if (isTimeout) {
            if(!vipMatch){
                MobclickAgent.onEvent(SocialApplication.getInstance(), "match_cancel");
                AppsFlyerTracker.getInstance().trackEvent2("match_cancel");
            }else{
                MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_cancel");
                AppsFlyerTracker.getInstance().trackEvent2("user_match_cancel");
            }
            ToastUtils2.showToast(
                    false, ResourceUtils.getResources2().getString(R.string.toast_match_fail), R.drawable.icon_new_fault);

        } else {
            if(!vipMatch){
                MobclickAgent.onEvent(SocialApplication.getInstance(), "match_cancel_click");
                AppsFlyerTracker.getInstance().trackEvent2("match_cancel_click");
            }else{
                MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_cancel_click");
                AppsFlyerTracker.getInstance().trackEvent2("user_match_cancel_click");
            }
            ToastUtils2.showToast(
                    false, ResourceUtils.getResources2().getString(R.string.toast_match_cancel), R.drawable.icon_fast_cancel);
        }
        finish();

    }

    //用户匹配成功
    private void onUserMatchSuccess(BaseResponse<UserInfo> response) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_success");

        // Waits 1.5 s before showing the avatar; the handler is cleared in onDestroy, so a closed
        // screen never runs this step.
        handler.postDelayed(() -> showUserMatch(response), 1500);
    }
    private void showUserMatch(BaseResponse response) {
        UserInfo anchor = (UserInfo) response.getData();
        binding.likeIcon.setVisibility(View.INVISIBLE);
        // Glide refuses loads bound to a destroyed activity, so the avatar load is skipped once
        // the screen is closing; the call event is still scheduled.
        if (!isDestroyed() && !isFinishing()) {
            Glide.with(binding.avatar)
                    .load(((UserInfo)response.getData()).getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop().placeholder(R.drawable.pla_hp))
                    .into(binding.avatar);
        }
        handler.postDelayed(() -> notifyUserMatch(anchor), 2000);
    }
    /**
     * Static, so the posted event carries only the matched user and holds no reference to this
     * activity. ImCallEvent.TAG is a shared static field, and the last flow to post overwrites it.
     */
    private static void notifyUserMatch(UserInfo anchor) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_success_call");
        NavigationStacks.getInstance().pushKey("gems_fast_match");
        ImCallEvent.TAG="user_fast_match";
        EventBus.getDefault().post(new ImCallEvent(anchor.getUserId(), 2, ImUserConverter.toImUser(anchor)));
    }
    //主播匹配成功
    private void onAnchorMatchSuccess(BaseResponse<AnchorBean> response) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "match_success");
        handler.postDelayed(() -> showAnchorMatch(response), 1500);
    }
    private void showAnchorMatch(BaseResponse response) {
        AnchorBean anchor = (AnchorBean) response.getData();
        binding.likeIcon.setVisibility(View.INVISIBLE);
        if (!isDestroyed() && !isFinishing()) {
            Glide.with(binding.avatar)
                    .load(anchor.getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop().placeholder(R.drawable.pla_hp))
                    .into(binding.avatar);
        }
        // The anchor flow mirrors the user flow with a 1.5 s then 2 s delay, but pushes no
        // navigation key.
        handler.postDelayed(() -> notifyAnchorMatch(anchor), 2000);
    }
    private static void notifyAnchorMatch(AnchorBean anchor) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "match_success_call");
        ImCallEvent.TAG="anchor_fast_match";
        EventBus.getDefault().post(new ImCallEvent(anchor.getUserId(), 2, ImUserConverter.toImUser(anchor)));
    }

    private void startTimer() {

        // interval(5, 5, SECONDS) emits 0 at 5 s and value n at 5(n+1) s. Ticks 0 to 11 therefore
        // send 12 retries, and tick 12 arrives 65 s after the timer starts.
        timerDisposable =
                Observable.interval(5, 5, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> onTimerTick(aLong),
                                (Consumer<Throwable>) Throwable::printStackTrace);
    }

    private void onTimerTick(Long aLong) throws Exception{
        MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_usermatch_match_request_times");
        // The tick value itself limits the retries; stopTimer runs first so the timer is released
        // before the screen finishes.
        if (aLong >= 12) {
            stopTimer();
            onNetChanged(true);
        }else{

            // Each tick sends a new request whether or not the previous one has answered.
            if(!vipMatch){
                updateSecureFlag();
            }else{
                startUserFastMatch();
            }

        }
    }

    private void stopTimer(){
        // Nulls the field only when it actually disposes, which lets a later failure start a fresh
        // timer.
        if(timerDisposable!=null && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    private void startDotsAnimation() {
        handler.post(dotsRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, for example to the background, ends the match session; no fail
        // events or toast are recorded on this path.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable: the dots loop and any delayed avatar or
        // call-event step.
        handler.removeCallbacksAndMessages(null);
        if (animator != null&&animator.isRunning()) {
            animator.cancel();
            animator.removeAllListeners();
            animator = null;
        }
        RxUtils.disposeSafely(matchDisposable);
        stopTimer();
    }

    @Override
    public void onReady() {

    }




}
