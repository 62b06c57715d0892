/*
 * Callbacks a lucky-draw panel sends to its host: watch ad, spin started, spin ended.
 */
package com.quabeno.live.ui.adsgetcoin;

public interface GameCallback {
    void onWatchAd();
    void onStartSpin();
    void onSpinEnd();
}
