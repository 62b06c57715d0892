/*
 * Fixes the banner time at 5000 ms instead of the base class's 4000 ms default. setData(msg) fills
 * the banner with that time and returns this subclass, so create(...).setData(msg).show() chains.
 */
package com.cloud.im.ui.widget.livegift;

import android.view.View;

import com.cloud.im.model.live.LiveMsg;

/**
 * The banner of a gift shown in every room (a global gift); it stays a fixed time.
 */
public class IMLiveGiftGlobalView extends IMLiveGiftCommonView {

    /**
     * Milliseconds; it is passed as durationMillis to the base setData.
     */
    private static final long DURATION_MILLIS = 5000;

    private IMLiveGiftGlobalView(View anchor, OnFinishListener listener) {
        super(anchor, listener);
    }

    public static IMLiveGiftGlobalView create(View anchor, OnFinishListener listener) {
        return new IMLiveGiftGlobalView(anchor, listener);
    }

    public IMLiveGiftGlobalView setData(LiveMsg msg) {
        setData(msg, DURATION_MILLIS);
        return this;
    }
}
