/*
 * Decides on each call whether native ads appear. Disabled ads or a VIP status of 1 always mean
 * no; otherwise a random draw is compared with the stored rate.
 */
package com.quabeno.live.ads;

import com.quabeno.live.config.AppPrefs;

/**
 * Whether the hot feed shows native ads: never while ads are disabled (AdManager2) or for VIP
 * users, else at the configured rate (0-100).
 */
public final class AdConfigChecker {
    private AdConfigChecker() {
    }

    public static boolean isAdEnabled() {
        if (AdManager2.isAdsDisabled() || AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            return false;
        }
        // Each call draws again, so repeated calls for one feed can answer differently.
        return RandomUtil.randomInRange(0, 100) < AppPrefs.getInstance().getAdNativeHotRate();
    }
}
