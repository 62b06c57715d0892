/*
 * Implements the ad provider as a stub. Initializing only sets a flag, loading and showing only
 * log a line, and callbacks are answered at once. isReady follows the flag, while every
 * per-placement query reports nothing loaded or available.
 */
package com.quabeno.live.ads;

import android.content.Context;

/**
 * The app's ad provider for rewarded and interstitial placements. The served MoPub artifact
 * (native-static) holds no rewarded or interstitial formats, so no placement ever loads: loads are
 * answered as failed, shows report a close without reward.
 */
public class AdManager implements AdProvider {
    /**
     * Set by the constructor's initialize call and never cleared, since reset does nothing.
     */
    private boolean initialized;

    public AdManager(Context context) {
        initialize(context);
    }

    @Override
    public void reset() {
    }

    @Override
    public void initialize(Context context) {
        initialized = true;
    }

    @Override
    public void loadAd(String adName) {
        AdLog.logInfo("load " + adName + ": no ad format available");
    }

    @Override
    public void loadAdWithCallback(String adName, AdManager2.AdLoadListener listener) {
        loadAd(adName);
        if (listener != null) {
            // Called synchronously, before this method returns, so callers get the failed result
            // during their own call.
            listener.onAdResult(false);
        }
    }

    @Override
    public void loadAdWithCallback(String adName, AdProviderListener listener) {
        loadAd(adName);
        // This listener gets onInitialized rather than a load result, and only after initialize
        // has run, which the constructor ensures.
        if (listener != null && initialized) {
            listener.onInitialized();
        }
    }

    @Override
    public void showAd(String adName) {
        AdLog.logInfo("show " + adName + ": not loaded");
    }

    @Override
    public void showAdWithCallback(String adName, AdManager2.AdLoadListener listener) {
        showAd(adName);
        if (listener != null) {
            // Answered synchronously, as for loads. The false argument is the close without
            // reward.
            listener.onAdClosedResult(false);
        }
    }

    @Override
    public boolean isReady() {
        // True for every instance, because the constructor sets the flag.
        return initialized;
    }

    @Override
    public void pauseAd(String adName) {
    }

    @Override
    public void destroyAd(String adName) {
    }

    @Override
    public boolean isLoaded(String adName) {
        return false;
    }

    @Override
    public boolean isAvailable(String adName) {
        return false;
    }

    @Override
    public void removeAd(String adName) {
    }
}
