/*
 * Logs a "boost_profile" analytics event on every call, then opens BoostActivity from the
 * application context only when the cached user's boost state is not 1.
 */
package com.quabeno.live.ui.boost;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.umeng.analytics.MobclickAgent;

public class BoostNavigator {

    public static void openBoostIfNeeded() {

        MobclickAgent.onEvent(SocialApplication.getInstance(), "boost_profile");
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();

        if (userInfo.getBoostState() != 1) {
            BoostActivity.start(SocialApplication.getInstance());
        }
    }



}
