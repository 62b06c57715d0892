/*
 * Opens the subscription page as a popup for role-1 users without VIP. The stored window switch
 * for the user's new-or-old status must equal 1, and the configured number of hours must have
 * passed since the last showing. showNewUserVipPopup runs the shouldShowVipPopup check and logs
 * the show to three analytics trackers. It then records position 6 so a later VIP purchase is
 * reported as "discovery". Next it may push a page id, opens SubscriptionActivity, and stores the
 * time the next check measures from.
 */
package com.quabeno.live.helper;

import android.text.TextUtils;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.VipPopupPrefs;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.stats.analytics.tracker.AnalyticsTracker;
import com.umeng.analytics.MobclickAgent;

public class VipPopupHelper {

    private static final VipPopupHelper instance = new VipPopupHelper();

    public static VipPopupHelper getInstance() {
        return instance;
    }

    public void showNewUserVipPopup() {
        if (shouldShowVipPopup()) {
            FirebaseTracker.getInstance().logEvent("vip_buy_new_user_window_show");
            AnalyticsTracker.getInstance().logEvent("vip_buy_new_user_window_show");

            MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_popup_show");

            AppPrefs.getInstance().setLastClickVipPosition(6);
            String pageId = "";
            if (AppPrefs.getInstance().getUserInfo().getNewUserFlag() == 1) {
                if (AppPrefs.getInstance().getBuyVipNewUserWindowsSwitch() != 1) {
                    pageId = "vip_new_guide";
                }
            } else {
                if (AppPrefs.getInstance().getBuyVipNonMembersWindowsSwitch() != 1) {
                    pageId = "vip_default_guide";
                }
            }

            if (!TextUtils.isEmpty(pageId)) {
                NavigationStacks.getInstance().pushPage(pageId);
            }

            SubscriptionActivity.startAtPosition(SocialApplication.getInstance(), 10000);
            // The current time is stored as the show end, which the interval check in
            // shouldShowVipPopup compares against on the next call.
            VipPopupPrefs.getInstance().setVipPopupShowEnd(System.currentTimeMillis());
            AppPrefs.getInstance().setShowRate(0);
        }
    }

    private boolean shouldShowVipPopup() {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (userInfo.getRole() != 1) {
            //只有普通用户弹窗
            return false;
        }

        if (userInfo.getRole() == 1 && userInfo.getVipFlag() == 1) {
            //vip用户不弹窗
            return false;
        }

        if (userInfo.getNewUserFlag() == 1) {
            //新用户
            if (AppPrefs.getInstance().getBuyVipNewUserWindowsSwitch() != 1) {
                //新用户不弹窗
                return false;
            }
        } else {
            //老用户
            if (AppPrefs.getInstance().getBuyVipNonMembersWindowsSwitch() != 1) {
                //老用户不弹窗
                return false;
            }
        }

        long lastCloseTime = VipPopupPrefs.getInstance().getVipPopupShowEnd();
        // A stored time of 0 lets the first popup through with no wait. Otherwise the gap must
        // exceed getVipPopupShow hours; for example, 24 hours is 24*60*60*1000 = 86,400,000 ms.
        // The long literals keep the product from overflowing int.
        if (lastCloseTime == 0) {
            //首次弹窗
            return true;
        } else {
            //超过配置的间隔小时数再弹
            return System.currentTimeMillis() - lastCloseTime > VipPopupPrefs.getInstance().getVipPopupShow() * 60L * 60L * 1000L;
        }
    }
}
