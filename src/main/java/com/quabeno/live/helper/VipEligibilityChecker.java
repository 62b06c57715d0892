/*
 * Decides from the stored user role and server config whether the user qualifies. Only role-1
 * users can qualify, and for them the getIsOpenLivingMatch switch decides.
 */
package com.quabeno.live.helper;

import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.bean.ConfigInfoResponse;
import com.quabeno.live.ui.me.bean.UserInfo;

public class VipEligibilityChecker {

    private static final VipEligibilityChecker instance = new VipEligibilityChecker();

    public static VipEligibilityChecker getInstance() {
        return instance;
    }

    public boolean isEligibleForVip() {
        ConfigInfoResponse config = AppPrefs.getInstance().getConfigInfo();

        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (userInfo.getRole() == 1) {
            //用户是普通用户
            if (config.getIsOpenLivingMatch() == 0) {
                //对所有人关闭
                return false;
            } else if (config.getIsOpenLivingMatch() == 1) {
                // Switch value 1 follows getLivingMatchAbTest, returning true only when it equals
                // 1. Value 2 returns true for every role-1 user. Values other than 0, 1 and 2
                // return false.
                return config.getLivingMatchAbTest() == 1;
            } else if (config.getIsOpenLivingMatch() == 2) {
                return true;
            } else {
                return false;
            }
        } else {
            //用户不是普通用户
            return false;
        }
    }
}
