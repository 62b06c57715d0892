/*
 * Returns true only when all of these hold: the stored config marks a game user, both game URLs
 * are non-empty, and the stored user's VIP flag is 1.
 */
package com.quabeno.live.helper;

import android.text.TextUtils;

import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.bean.ConfigInfoResponse;

public class ProfileCompleteChecker {

    public static boolean isProfileComplete() {
        ConfigInfoResponse config = AppPrefs.getInstance().getConfigInfo();

        return config.getIsGameUser() == 1 && !TextUtils.isEmpty(config.getCatGameBannerUrl())
                && !TextUtils.isEmpty(config.getCatGameUrl())
                && AppPrefs.getInstance().getUserInfo().getVipFlag() == 1;
    }
}
