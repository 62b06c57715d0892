/*
 * Dialog where the user picks one of three face-down cards to draw a sign-in reward. A card tap
 * blocks further taps, records the chosen card in selectedIndex, plays a sound and sends one
 * reward request. On success, the chosen card's face is filled according to the amount and the
 * card flips. A second sound follows after a delay, and an SVGA animation is placed over that
 * card. A failed request restores the starting state so another card can be tried, and onDestroy
 * cancels any pending request and releases the sounds loaded in onViewCreated.
 */
package com.quabeno.live.ui.signin;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.SignInRewardDialogBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.response.SignInRewardResponse;
import com.quabeno.live.ui.signin.bean.SignInRewardDaysBean;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.widget.CallSoundPlayer;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignInRewardDialog extends BaseRatioDialogFragment<SignInRewardDialogBinding> {
    /**
     * Index of the tapped card (0, 1 or 2), or -1 before any tap and after a failed request;
     * onRewardSuccess and playCardFlipAnimation branch on it to pick which card to update.
     */
    private int selectedIndex = -1;
    private Disposable rewardRequest;
    /**
     * False while a reward request is in flight, so further taps on any card are ignored until the
     * request succeeds or fails.
     */
    private boolean clickable = true;
    /**
     * Set once a reward arrives; from then on every card tap is ignored, so one dialog instance
     * draws at most one reward.
     */
    private boolean rewardReceived;
    /**
     * Loaded with two raw resources in setupAnimation; play(0) is called on a card tap and play(1)
     * half a second after a reward arrives.
     */
    private CallSoundPlayer flipAnimation;
    @Override
    public BaseRatioDialogFragment showDialog() {
        // Showing goes through bindLayout, which calls showSafely with the manager stored by
        // show2, so setFragmentManager must have run first.
        return bindLayout();
    }
    /**
     * Only creates the dialog and stores the manager; nothing is displayed until bindLayout or
     * showDialog is called, as DailySigninFragment does with show2(...).bindLayout().
     */
    public static SignInRewardDialog show2(FragmentManager fm) {
        SignInRewardDialog dialog = new SignInRewardDialog();
        dialog.setFragmentManager(fm);
        return dialog;
    }

    public SignInRewardDialog bindLayout() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            // Clearing the decor padding and using MATCH_PARENT for both sides lets the dialog
            // cover the whole window.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // configureWindow runs before setAttributes, so the full-screen width and height set on
            // lp are written last.
            configureWindow(window);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding.ivClose.setOnClickListener(this::onCloseClick);
        viewBinding.layoutCardFirst.setOnClickListener(this::onFirstRewardClick);
        viewBinding.layoutCardSecond.setOnClickListener(this::onSecondRewardClick);
        viewBinding.layoutCardThird.setOnClickListener(this::onThirdRewardClick);
        // Must run before any card can be tapped, because every tap handler calls
        // flipAnimation.play without a null check.
        setupAnimation();
    }

    private void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * The three card handlers differ only in the index they store. clickable is cleared before the
     * request, so a quick double tap sends only one request. selectedIndex is set before
     * requestReward because the response handler reads it.
     */
    private void onFirstRewardClick(View v) {
        if (clickable && !rewardReceived) {
            clickable = false;
            selectedIndex = 0;
            flipAnimation.play(0);
            requestReward();
        }
    }

    private void onSecondRewardClick(View v) {
        if (clickable && !rewardReceived) {
            clickable = false;
            selectedIndex = 1;
            flipAnimation.play(0);
            requestReward();
        }
    }

    private void onThirdRewardClick(View v) {
        if (clickable && !rewardReceived) {
            clickable = false;
            selectedIndex = 2;
            flipAnimation.play(0);
            requestReward();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending request stops a late response from touching viewBinding after the
        // dialog is gone; both sound indexes are stopped before the player is released.
        RxUtils.disposeSafely(rewardRequest);
        if (flipAnimation != null) {
            flipAnimation.stop(0);
            flipAnimation.stop(1);
            flipAnimation.release();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signin_reward;
    }

    private void setupAnimation() {
        flipAnimation = new CallSoundPlayer();
        flipAnimation.load(getContext(), new int[] { R.raw.card_flip, R.raw.signin_reward });
    }

    /** 请求奖励：只有点击时才调用 */
    private void requestReward() {
        // Each request carries a fresh random UUID and the current time in milliseconds; results
        // are delivered on the main thread, so the handlers below can update views directly.
        rewardRequest = ApiClient.getApi()
                .requestCheckInReward(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRewardSuccess, this::onRewardError);
    }

    /** 签到奖励请求成功 */
    private void onRewardSuccess(BaseResponse response) throws Exception {
        // clickable is restored, but rewardReceived now blocks every card tap, so no second draw
        // is accepted.
        clickable = true;
        rewardReceived = true;

        SignInRewardDaysBean rewardDaysBean = ((SignInRewardResponse) response.getData()).getCheckinReward();
        if (selectedIndex == 0) {
            // Amounts map to pictures: 0 hides the number and shows icon_signin_cray with no
            // toast, 1 to 100 shows signin_reward_dia100, and any other value, such as 150 or a
            // negative amount, shows signin_reward_dia200. The same mapping is repeated for each
            // card.
            if (rewardDaysBean.getReward() == 0) {
                viewBinding.tvRewardFirst.setVisibility(View.GONE);
                viewBinding.ivRewardFirst.setImageResource(R.drawable.icon_signin_cray);
            } else if(rewardDaysBean.getReward() > 0 && rewardDaysBean.getReward()  <= 100){
                viewBinding.tvRewardFirst.setVisibility(View.VISIBLE);
                viewBinding.ivRewardFirst.setImageResource(R.drawable.signin_reward_dia100);
                viewBinding.tvRewardFirst.setText(String.valueOf(rewardDaysBean.getReward() ));
                showRewardTips(rewardDaysBean.getReward());
            } else {
                viewBinding.tvRewardFirst.setVisibility(View.VISIBLE);
                viewBinding.ivRewardFirst.setImageResource(R.drawable.signin_reward_dia200);
                viewBinding.tvRewardFirst.setText(String.valueOf(rewardDaysBean.getReward() ));
                showRewardTips(rewardDaysBean.getReward());
            }
            // The card face is filled before flipTheView runs, so the flip reveals the updated
            // content.
            viewBinding.flipViewFirst.flipTheView();
        } else if (selectedIndex == 1) {
            if (rewardDaysBean.getReward() == 0) {
                viewBinding.tvRewardSecond.setVisibility(View.GONE);
                viewBinding.ivRewardSecond.setImageResource(R.drawable.icon_signin_cray);
            } else if(rewardDaysBean.getReward() > 0 && rewardDaysBean.getReward()  <= 100){
                viewBinding.tvRewardSecond.setVisibility(View.VISIBLE);
                viewBinding.ivRewardSecond.setImageResource(R.drawable.signin_reward_dia100);
                viewBinding.tvRewardSecond.setText(String.valueOf(rewardDaysBean.getReward() ));
                showRewardTips(rewardDaysBean.getReward());
            } else {
                viewBinding.tvRewardSecond.setVisibility(View.VISIBLE);
                viewBinding.ivRewardSecond.setImageResource(R.drawable.signin_reward_dia200);
                viewBinding.tvRewardSecond.setText(String.valueOf(rewardDaysBean.getReward() ));
                showRewardTips(rewardDaysBean.getReward());
            }
            viewBinding.flipViewSecond.flipTheView();
        } else if (selectedIndex == 2) {
            if (rewardDaysBean.getReward() == 0) {
                viewBinding.tvRewardThird.setVisibility(View.GONE);
                viewBinding.ivRewardThird.setImageResource(R.drawable.icon_signin_cray);
            } else if(rewardDaysBean.getReward() > 0 && rewardDaysBean.getReward()  <= 100){
                viewBinding.tvRewardThird.setVisibility(View.VISIBLE);
                viewBinding.ivRewardThird.setImageResource(R.drawable.signin_reward_dia100);
                viewBinding.tvRewardThird.setText(String.valueOf(rewardDaysBean.getReward() ));
                showRewardTips(rewardDaysBean.getReward());
            } else {
                viewBinding.tvRewardThird.setVisibility(View.VISIBLE);
                viewBinding.ivRewardThird.setImageResource(R.drawable.signin_reward_dia200);
                viewBinding.tvRewardThird.setText(String.valueOf(rewardDaysBean.getReward() ));
                showRewardTips(rewardDaysBean.getReward());
            }

            viewBinding.flipViewThird.flipTheView();
        }

        // The no-argument Handler binds to the main thread's looper because this callback runs
        // there; the reward sound starts 500 ms after the flip.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                flipAnimation.play(1);
            }
        }, 500);

        playCardFlipAnimation();

        RxUtils.disposeSafely(rewardRequest);
    }

    /** 签到奖励请求失败 */
    private void onRewardError(Throwable throwable) throws Exception {
        // Resetting all three flags returns the dialog to its starting state, so tapping any card
        // sends a new request.
        selectedIndex = -1;
        clickable = true;
        rewardReceived = false;
        RxUtils.disposeSafely(rewardRequest);
    }

    /** Show reward tips */
    private void showRewardTips(int reward) {
        String format = getResources().getString(R.string.signin_reward_tips);
        // The amount is passed as a String argument into the signin_reward_tips text; for a reward
        // of 50 the argument is "50".
        String tips = String.format(format, String.valueOf(reward));
        Toast.makeText(getContext(), tips, Toast.LENGTH_SHORT).show();
    }

    /** 播放卡片翻转动画 */
    private void playCardFlipAnimation() {
        // Posting to the card view's queue defers the measurement until after layout, so
        // getLocationOnScreen and getWidth return laid-out values.
        viewBinding.layoutCardFirst.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                // If selectedIndex is not 0, 1 or 2, location stays {0, 0} and only the centring
                // margins below apply.
                if (selectedIndex == 0) {
                    viewBinding.layoutCardFirst.getLocationOnScreen(location);
                }else if (selectedIndex == 1) {
                    viewBinding.layoutCardSecond.getLocationOnScreen(location);
                }else if (selectedIndex == 2) {
                    viewBinding.layoutCardThird.getLocationOnScreen(location);
                }

                int xOffset = location[0];
                int yOffset = location[1];

                // The overlay is centred using the first card's size. For a chosen card at x = 100
                // that is 300 px wide and an overlay 200 px wide, leftMargin is (300 - 200) / 2 =
                // 50, so the left margin set below is 150.
                int leftMargin = (viewBinding.layoutCardFirst.getWidth() - viewBinding.svgaCardFlip.getWidth()) / 2;
                int topMargin = (viewBinding.layoutCardFirst.getHeight() - viewBinding.svgaCardFlip.getHeight()) / 2;
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(viewBinding.svgaCardFlip.getLayoutParams());
                marginLayoutParams.setMargins(xOffset + leftMargin, yOffset + topMargin,
                        xOffset + marginLayoutParams.width, yOffset + marginLayoutParams.height);
                // FrameLayout.LayoutParams built from a MarginLayoutParams keeps the margins just
                // set.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(marginLayoutParams);
                viewBinding.svgaCardFlip.setLayoutParams(layoutParams);
                SvgaLoader.loadSvgaFromAssets("card_flip.svga", viewBinding.svgaCardFlip);
            }
        });
    }
}
