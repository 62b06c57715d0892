/*
 * Base class, so a subclass overrides only the impression or click callback it needs. Both default
 * to doing nothing.
 */
package com.quabeno.live.ads;

import android.view.View;

import com.mopub.nativeads.NativeAd;

/** A MoPub native ad event listener whose callbacks do nothing unless overridden. */
public abstract class NativeAdListener implements NativeAd.MoPubNativeEventListener {
    @Override
    public void onImpression(View view) {
    }

    @Override
    public void onClick(View view) {
    }
}
