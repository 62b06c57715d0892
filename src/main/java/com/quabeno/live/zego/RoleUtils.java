/*
 * Returns true only when the stored user's type is 5 or 6; expects stored user info to exist.
 */
package com.quabeno.live.zego;

import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.me.bean.UserInfo;

public class RoleUtils {

    public static boolean isHostRole() {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        return userInfo.getUserType() == 5 || userInfo.getUserType() == 6;
    }
}
