/*
 * Holds a flat set of long-valued settings. Each camelCase getter returns the matching snake_case
 * field unchanged. Nothing in the class writes the fields, so each stays 0 unless it is filled
 * from outside by reflection or Java deserialization. A caller cannot tell a 0 that was sent from
 * a field that was never filled. Because the class is Serializable, standard Java serialization
 * writes and restores all of these fields.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class AdConfig implements Serializable {
    /**
     * The first six fields pair up by name as a rate and a limit. The class checks no range, and
     * no relation between the two values of a pair.
     */
    private long ad_inter_user_detail_rate;
    private long ad_inter_user_detail_limit;
    private long ad_vip_inter_rate;
    private long ad_vip_inter_limit;
    private long free_gems_fullscreen_rate;
    private long free_gems_fullscreen_limit;

    private long ad_native_splash_rate;
    private long ad_native_hot_rate;
    private long ad_native_profile_out_rate;
    private long ad_native_profile_bottom_rate;
    private long ad_native_im_rate;
    /**
     * Despite the name, this is a plain long like the rest; no mapping of its values to choices is
     * made here.
     */
    private long ad_profile_out_type_switch;

    private long nearby_native_banner_show;
    private long nearby_native_banner_rate;
    private long nearby_native_banner_limit;

    /**
     * These four fields are longs, not booleans, so callers must compare numbers; an unfilled
     * value reads as 0.
     */
    private long ad_native_im_whole_clickable;
    private long ad_native_splash_whole_clickable;
    private long ad_native_profile_bottom_whole_clickable;
    private long ad_native_nearby_whole_clickable;

    private long vip_show_im_rv;

    /**
     * Stored and returned with no unit conversion, so the getter gives back whatever unit the
     * source used.
     */
    private long ad_video_watch_interval;


    public long getAdInterUserDetailRate() {
        return ad_inter_user_detail_rate;
    }

    public long getAdInterUserDetailLimit() {
        return ad_inter_user_detail_limit;
    }

    public long getAdVipInterRate() {
        return ad_vip_inter_rate;
    }

    public long getAdVipInterLimit() {
        return ad_vip_inter_limit;
    }

    public long getFreeGemsFullscreenRate() {
        return free_gems_fullscreen_rate;
    }

    public long getFreeGemsFullscreenLimit() {
        return free_gems_fullscreen_limit;
    }

    public long getAdNativeSplashRate() {
        return ad_native_splash_rate;
    }

    public long getAdNativeHotRate() {
        return ad_native_hot_rate;
    }

    public long getAdNativeProfileOutRate() {
        return ad_native_profile_out_rate;
    }

    public long getAdNativeProfileBottomRate() {
        return ad_native_profile_bottom_rate;
    }

    public long getAdNativeImRate() {
        return ad_native_im_rate;
    }

    public long getAdProfileOutTypeSwitch() {
        return ad_profile_out_type_switch;
    }

    public long getNearbyNativeBannerShow() {
        return nearby_native_banner_show;
    }

    public long getNearbyNativeBannerRate() {
        return nearby_native_banner_rate;
    }

    public long getNearbyNativeBannerLimit() {
        return nearby_native_banner_limit;
    }

    public long getAdNativeImWholeClickable() {
        return ad_native_im_whole_clickable;
    }

    public long getAdNativeSplashWholeClickable() {
        return ad_native_splash_whole_clickable;
    }

    public long getAdNativeProfileBottomWholeClickable() {
        return ad_native_profile_bottom_whole_clickable;
    }

    public long getAdNativeNearbyWholeClickable() {
        return ad_native_nearby_whole_clickable;
    }

    public long getVipShowImRv() {
        return vip_show_im_rv;
    }

    public long getAdVideoWatchInterval() {
        return ad_video_watch_interval;
    }
}
