/*
 * Keeps one app-wide countdown for a limited-time gem offer, stored in GemTimePrefs so the
 * remaining time persists between timer runs. startTimer checks canShowGems and then ticks every
 * 110 ms. Each tick posts a RemainingTimeEvent and subtracts 110 from the stored value. At zero it
 * records the finish time, marks the offer expired and stops. cancelTimer stores the inBackground
 * flag it is given, and isOnBack reports that flag combined with canShowGems.
 */
package com.quabeno.live.ui.limited.state;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.GemTimePrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.ui.limited.RemainingTimeEvent;
import com.quabeno.live.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LimitedGemsHelper {
    private static final LimitedGemsHelper INSTANCE = new LimitedGemsHelper();

    public static LimitedGemsHelper getInstance() {
        return INSTANCE;
    }

    private Disposable timer;
    private boolean running;
    private boolean inBackground;
    private boolean expired;
    /**
     * Time this instance was created; canShowGems measures the gap since the last finish from it,
     * not from the current time.
     */
    private long startTime;

    private LimitedGemsHelper() {
        LogUtils.log("LimitedGemsHelper", "LimitedGemsHelper \uff1a " + System.currentTimeMillis());
        startTime = System.currentTimeMillis();
    }

    /**
     * start count timer
     */
    public void startTimer() {
        LogUtils.log("LimitedGemsHelper", "startTimer");
        if (running) return;
        if (!canShowGems()) return;
        LogUtils.log("LimitedGemsHelper", "realStartTimer");
        // A non-positive stored value, including the -1 written on expiry, restarts the countdown
        // at the full limited time.
        if (GemTimePrefs.getInstance().getGemsInStatisticsTime() <= 0) {
            GemTimePrefs.getInstance().setGemsInStatisticsTime(GemTimePrefs.getInstance().getGemsLimitedTime());
        }
        // interval with an initial delay of 0 fires at once, so the first event carries the full
        // stored value.
        timer = Observable.interval(0, 110, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTick);
        running = true;
    }

    // posts the remaining time and counts it down by one tick
    private void onTick(Long aLong) throws Exception {
        long currentTime = GemTimePrefs.getInstance().getGemsInStatisticsTime();
        if (currentTime <= 0) {
            GemTimePrefs.getInstance().setGemsFinishTime(System.currentTimeMillis());
            GemTimePrefs.getInstance().setGemsInStatisticsTime(-1);
            expired = true;
            EventBus.getDefault().post(new RemainingTimeEvent(0));
            stopTimer();
            return;
        }
        EventBus.getDefault().post(new RemainingTimeEvent(currentTime));
        // Counts by the nominal 110 ms per tick, not by measured time. With 330 stored, events
        // carry 330, 220 and 110, then the next tick posts 0 and stops.
        GemTimePrefs.getInstance().setGemsInStatisticsTime(currentTime - 110);
    }

    public void stopTimer() {
        cancelTimer(false);
    }

    public void cancelTimer(boolean inBackground) {
        running = false;
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
            timer = null;
        }
        this.inBackground = inBackground;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isOnBack() {
        LogUtils.log("LimitedGemsHelper", "isOnBack");
        return inBackground && canShowGems();
    }

    public boolean canShowGems() {
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        // Example: finished at 1,000,000 ms and started at 2,000,000 with a gap of 3,600,000 gives
        // 1,000,000 < 3,600,000. So inTime is true and the offer stays hidden until the gap has
        // passed.
        boolean inTime = (startTime - GemTimePrefs.getInstance().getGemsFinishTime()) < GemTimePrefs.getInstance().getGemsGapTime();
        LogUtils.log("LimitedGemsHelper", inTime + "\n" +
                expired + "\n" + (AppPrefs.getInstance().getConfigInfo().getLimitedGemsSwitch() == 1));
        return !inTime && !expired &&
                AppPrefs.getInstance().getConfigInfo().getLimitedGemsSwitch() == 1 &&
                ApiClient.isConnected(SocialApplication.getContext()) &&
                AppPrefs.getInstance().getUserInfo().getLimitedGemsStatus() == 1;
    }
}
