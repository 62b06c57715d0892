package com.quabeno.live.utils;

import com.quabeno.live.util.DisplayUtils;

/**
 * Ties the avatar-passing choice to the login state that DisplayUtils reports.
 */
public class FeatureUtils {
    /** Profiles open with the avatar passed along as album when the user is logged in. */
    public static boolean shouldPassAvatar() {
        return DisplayUtils.isLogin();
    }
}
