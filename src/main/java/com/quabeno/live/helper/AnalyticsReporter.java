/*
 * Sends purchase-success events to MobclickAgent and turns stored user data and numeric
 * entry-source codes into short string tags for events. Each purchase event carries a "vip_item"
 * property, worked out from the last-clicked position stored in AppPrefs. Every method reads its
 * input from AppPrefs or its argument when called, and the class keeps no state beyond its eagerly
 * created shared instance.
 */
package com.quabeno.live.helper;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsReporter {

    private static final AnalyticsReporter instance = new AnalyticsReporter();

    public static AnalyticsReporter getInstance() {
        return instance;
    }

    public void reportVipPurchase() {
        String vipItem = "";
        // Position 6 gives "discovery" and every other stored value gives "other". VipPopupHelper
        // writes 6 just before it opens the subscription page, so a purchase made after the popup
        // reports "discovery".
        if (AppPrefs.getInstance().getLastClickVipPosition() == 6) { //来自 弹窗
            vipItem = "discovery";
        } else {
            vipItem = "other";
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("vip_item", vipItem);
        MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_purchase_success", properties);
    }

    public void reportGemsPurchase() {
        String vipItem = "";
        if (AppPrefs.getInstance().getLastClickGemsPosition() == 6) {
            vipItem = "discovery";
        } else {
            vipItem = "other";
        }
        HashMap<String, String> properties = new HashMap<>();
        // The gem event reuses the "vip_item" key, so both purchase events carry the same property
        // name.
        properties.put("vip_item", vipItem);
        MobclickAgent.onEvent(SocialApplication.getInstance(), "gems_purchase_success", properties);
    }

    public String getUserTypeTag() {
        String userType = "";
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        // Role is tested first, so a role-5 user is tagged "anchor" even when the VIP flag is set.
        // Only role 1 with VIP flag 1 gives "vip", and any other case gives "other".
        if (userInfo.getRole() == 5) {
            userType = "anchor";
        } else if (userInfo.getRole() == 1 && userInfo.getVipFlag() == 1) {
            userType = "vip";
        } else {
            userType = "other";
        }

        return userType;
    }

    public String getEntrySourceName(int entrySource) {
        String entrySourceName = "";
        switch (entrySource) {
            case 10001:
                entrySourceName = "star";
                break;
            case 10002:
                entrySourceName = "profile";
                break;
            case 10003:
                entrySourceName = "chat";
                break;
            case 10004:
                entrySourceName = "live";
                break;
            default:
                entrySourceName = "other";
                break;
        }
        return entrySourceName;
    }

}
