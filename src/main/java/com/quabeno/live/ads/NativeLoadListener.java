/*
 * Base class, so a network listener overrides only the load or failure callback it needs;
 * NativeInterActivity overrides both.
 */
package com.quabeno.live.ads;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

/** A MoPub native load listener whose callbacks do nothing unless overridden. */
public abstract class NativeLoadListener implements MoPubNative.MoPubNativeNetworkListener {
    @Override
    public void onNativeLoad(NativeAd nativeAd) {
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
    }
}
