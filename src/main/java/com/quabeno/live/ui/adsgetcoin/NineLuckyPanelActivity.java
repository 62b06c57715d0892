/*
 * Runs a landscape nine-cell lucky panel where each spin is paid for by watching a rewarded video.
 * initData loads the panel cells through the presenter into showPanelInfo. The panel's watch-ad
 * callback calls spin, which shows the video at once or loads it and shows it when loading
 * finishes. A completed video starts the panel spinning, and the panel's start callback asks the
 * presenter for the prize. showRewardResult stores the prize, and the end callback shows it in a
 * RewardDialog 800 ms later.
 */
package com.quabeno.live.ui.adsgetcoin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.ads.AdManager2;
import com.quabeno.live.ads.AdManager2.AdLoadListener;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.databinding.LuckyPanelBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.NineLuckyPanelInfo;
import com.quabeno.live.network.bean.NineLuckyPanelReward;
import com.quabeno.live.ui.adsgetcoin.bean.AdsCoinPanelItem;
import com.quabeno.live.ui.adsgetcoin.contract.AdsPanelContract;
import com.quabeno.live.ui.adsgetcoin.presenter.AdsPanelPresenter;
import com.quabeno.live.widget.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class NineLuckyPanelActivity extends BaseMvpActivity implements AdsPanelContract.View2 {
    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return createPresenter();
    }

    /**
     * Prize set by showRewardResult and read by showResultDialog. The reward reply must therefore
     * arrive before the spin ends plus 800 ms.
     */
    private AdsCoinPanelItem wheelResult;
    /**
     * True while a spin is waiting for a video that is still loading. onAdResult shows the video
     * only while this is set, and clears it after showing or when loading fails.
     */
    private boolean waitingForAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        applyStatusBar(true);
    }

    @Override
    protected void initData() {
        super.initData();
        ((AdsPanelContract.Presenter) presenter).loadPanelInfo();
    }

    @Override
    protected void initView() {
        ((LuckyPanelBinding)binding).luckyPanel.setGameListener(new GameCallback() {
            @Override
            public void onWatchAd() {
                spin();
            }

            @Override
            public void onStartSpin() {
                ((AdsPanelContract.Presenter) presenter).loadRewardPanel();
            }

            @Override
            public void onSpinEnd() {
                scheduleResult();
            }
        });
        ((LuckyPanelBinding)binding).closeImage.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nine_lucky_panel;
    }

    @Override
    protected boolean isLandscape() {
        return true;
    }

    protected AdsPanelContract.Presenter createPresenter() {
        return new AdsPanelPresenter();
    }

    /**
     * Starts the panel spinning. It is called only after a completed video.
     */
    private void stopLoading() {
        ((LuckyPanelBinding)binding).luckyPanel.startSpin();
    }


    /**
     * Opens the result dialog 800 ms after the panel reports the end of the spin.
     */
    private void scheduleResult() {
        ((LuckyPanelBinding)binding).getRoot().postDelayed(this::showResultDialog, 800);
    }

    private void showResultDialog() {
        RewardDialog.show(getSupportFragmentManager(), wheelResult).configure();
    }

    @Override
    public void showLoadingPanel() {
        ((LuckyPanelBinding)binding).loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingPanel() {

    }

    @Override
    public void showPanelError() {

    }

    @Override
    public void showPanelInfo(BaseResponse<NineLuckyPanelInfo> response) {
        ((LuckyPanelBinding)binding).luckyPanel.setData(response.getData());
    }

    /**
     * applyResult returns the cell matching the server prize. The analytics event depends on
     * extra: 1 logs get_free_gem and anything else logs get_free_diamond. The amount goes along as
     * text, so an amount of 50 sends number 50.
     */
    @Override
    public void showRewardResult(BaseResponse<NineLuckyPanelReward> response) {
        wheelResult = ((LuckyPanelBinding)binding).luckyPanel.applyResult(response.getData());
        HashMap<String, String> map = new HashMap<>();
        map.put("number", String.valueOf(wheelResult.getAmount()));
        if ( wheelResult.getExtra() == 1 ) {
            MobclickAgent.onEvent(getApplicationContext(), "get_free_gem", map);
        } else {
            MobclickAgent.onEvent(getApplicationContext(), "get_free_diamond", map);
        }
    }

    private void spin() {
        // Ignores taps while the panel is still spinning.
        if (((LuckyPanelBinding)binding).luckyPanel.isRunning()) return;
        waitingForAd = true;
        if ( !AdManager2.getAdNetwork(this).isLoaded("UNIT_ID_VIDEO_1") ) {
            ((LuckyPanelBinding)binding).luckyPanel.setLoadingAd(true);
            // The listener shows the ad once it has loaded, or takes the no-ad path.
            AdManager2.getAdNetwork(this).loadAdWithCallback("UNIT_ID_VIDEO_1", videoAdListener);
        } else {
            ((LuckyPanelBinding)binding).luckyPanel.setLoadingAd(false);
            // The video is shown directly, so waitingForAd is cleared and a later load result
            // cannot show it again.
            AdManager2.getAdNetwork(activity).showAdWithCallback("UNIT_ID_VIDEO_1", videoAdListener);
            waitingForAd = false;
        }
    }


    /**
     * One listener shared by loading and by showing UNIT_ID_VIDEO_1.
     */
    private AdLoadListener videoAdListener = new AdLoadListener() {

        @Override
        public void onAdClosedResult(boolean completed) {
            // A finished video starts the spin, while an early close only removes the loading
            // state. In both cases the next video is preloaded for the next spin.
            if (completed) {
                stopLoading();
            } else {
                ((LuckyPanelBinding)binding).luckyPanel.setLoadingAd(false);
            }
            AdManager2.getAdNetwork(getApplicationContext()).loadAd("UNIT_ID_VIDEO_1");
        }

        // isLoading false means loading failed. isLoading true, with the ad loaded and a spin
        // waiting, shows the video right away.
        @Override
        public void onAdResult(boolean isLoading) {
            if (!isLoading) {
                // The ad failed to load: no spin without a watched ad.
                waitingForAd = false;
                ((LuckyPanelBinding)binding).luckyPanel.setLoadingAd(false);
                ToastHelper.show(SocialApplication.getInstance().getString(R.string.ad_load_fail));
                MobclickAgent.onEvent(getApplicationContext(), "spin_ad_load_failed");
            } else if (AdManager2.getAdNetwork(getApplicationContext()).isLoaded("UNIT_ID_VIDEO_1")  && waitingForAd) {
                ((LuckyPanelBinding)binding).luckyPanel.setLoadingAd(false);
                AdManager2.getAdNetwork(activity).showAdWithCallback("UNIT_ID_VIDEO_1", videoAdListener);
                waitingForAd = false;
            }
        }
    };

    /**
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity, so the
     * flag is added only in that case. The intent is returned after the activity is started.
     */
    public static Intent start(Context activity) {
        Intent starter = new Intent(activity, NineLuckyPanelActivity.class);
        if (!(activity instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(starter);
        return starter;
    }
}
