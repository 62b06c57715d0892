/*
 * Holds the ad unit id strings read by the native ad screens, such as the request in
 * NativeInterActivity. The private constructor prevents instances.
 */
package com.quabeno.live.ads;

/**
 * MoPub ad unit ids of the app's native placements. The app's own units are not known here, so each
 * id names its placement; MoPub serves nothing for them.
 */
public final class AdUnitIds {
    public static final String nativeUnitId = "native_splash";
    public static final String splashUnitId = "native_hot";
    public static final String bannerUnitId = "native_conversation";
    public static final String interstitialUnitIdExtra = "native_nearby";
    public static final String rewardedUnitIdVideo3 = "native_profile";

    private AdUnitIds() {
    }
}
