/*
 * Holds one app-wide countdown state: the time left, a running flag, a reminder flag and a
 * one-second ticker. start disposes any earlier ticker before it makes a new one, so at most one
 * runs. The tick callback only gets a tick count, so it must lower leftTime itself through the
 * setter. reset stops the ticker and clears both values.
 */
package com.quabeno.live.ui.audio.manager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The one countdown of the paid seat time in a voice room: the time left, whether it runs, and
 * whether the last-minute reminder was given. The seat list ticks it once a second.
 */
public class AudioCountdown {
    private static final AudioCountdown INSTANCE = new AudioCountdown();

    private long leftTime;
    private boolean running;
    private boolean reminded;
    private Disposable ticker;

    public static AudioCountdown getInstance() {
        return INSTANCE;
    }

    public boolean isRunning() {
        return running;
    }

    /** Marks the countdown as running, so other binds don't start another. */
    public void begin() {
        // This sets only the flag and makes no ticker, so isRunning can be true before start.
        running = true;
    }

    public void start(Consumer<Long> onTick) {
        if (ticker != null) {
            ticker.dispose();
        }
        running = true;
        // The first tick comes at once with 0, then 1, 2 and so on each second. These count ticks,
        // not seconds left. The ticks are delivered on the main thread.
        ticker = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTick);
    }

    public void stop() {
        if (ticker != null) {
            ticker.dispose();
            ticker = null;
        }
        // The time left is kept, so it survives a stop; only reset clears it.
        running = false;
    }

    /** Stops and forgets the time left and the reminder, when the room is left. */
    public void reset() {
        stop();
        leftTime = 0;
        reminded = false;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public boolean isReminded() {
        return reminded;
    }

    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }
}
