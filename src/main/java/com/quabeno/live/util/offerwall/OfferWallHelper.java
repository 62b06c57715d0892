/*
 * Stores the app id passed to init, and makes show always put up a short centred toast with the
 * no-ads text and fault icon.
 */
package com.quabeno.live.util.offerwall;

import android.app.Activity;

import com.quabeno.live.R;
import com.quabeno.live.util.ToastUtils2;

/**
 * The offer wall (earn gems by completing offers). None of the app's libraries provides offers,
 * so there is never one to show: show tells the user so, as the video ads do when none is ready.
 */
public class OfferWallHelper {
    private static String appId = "";

    public static void init(Activity activity, String appId, String userId) {
        // Null is stored as ""; the activity and userId are not kept.
        OfferWallHelper.appId = appId == null ? "" : appId;
    }

    public static void show(Activity activity) {
        // show does not depend on init having run.
        ToastUtils2.show(activity, false, activity.getString(R.string.show_ads_no), R.drawable.icon_new_fault);
    }
}
