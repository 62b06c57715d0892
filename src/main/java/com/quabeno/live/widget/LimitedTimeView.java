/*
 * Subscribes to the default EventBus while attached, and turns each RemainingTimeEvent into
 * visibility and text. The static format method lays out the time.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quabeno.live.ui.limited.LimitedGemsActivity;
import com.quabeno.live.ui.limited.RemainingTimeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * The countdown of the limited-time gems offer: while attached it shows the remaining time that
 * LimitedGemsHelper posts, as "mm:ss" (or "h:mm:ss" from an hour up), and hides itself when the
 * offer ends. Home starts it hidden, and a remaining time above 0 shows it. setType tells which
 * screen shows it. A tap opens the offer's screen.
 */
public class LimitedTimeView extends AppCompatTextView {
    private int type;

    public LimitedTimeView(Context context) {
        super(context);
        // Both constructors set the same tap action, so views built in code and views inflated
        // from XML both open the offer screen.
        setOnClickListener(v -> LimitedGemsActivity.start(getContext()));
    }

    public LimitedTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> LimitedGemsActivity.start(getContext()));
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when an object registers twice, so a view that is attached again without
        // being detached is not registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops updates to a view that is off screen and lets the bus let
        // go of it.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * MAIN delivery runs this on the UI thread, so the view can be changed whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemainingTime(RemainingTimeEvent event) {
        if (event.getRemainingTime() <= 0) {
            // The old text is kept while the view is hidden.
            setVisibility(GONE);
        } else {
            setText(format(event.getRemainingTime()));
            setVisibility(VISIBLE);
        }
    }

    /** 65_000 ms gives "01:05"; 3_725_000 ms gives "1:02:05". */
    public static String format(long millis) {
        // Leftover milliseconds are dropped, not rounded: 59_999 ms shows "00:59" and 3_600_000 ms
        // shows "1:00:00".
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
