/*
 * Limits how often the user can say hi per day, using a limit and a daily count from the stored
 * preferences. Only a user of type 1 whose VIP status is not 1 is checked, and only when the limit
 * is positive; everyone else passes. At the limit it shows a pay guide dialog on the top activity
 * and logs the same events to Firebase and the analytics tracker.
 */
package com.quabeno.live.helper;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quabeno.live.R;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.ui.dialog.PayGuideDialog;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.ActivityStack;
import com.quabeno.stats.analytics.tracker.AnalyticsTracker;
import com.cloud.im.util.ImLog;

public class VipLimitHelper {

    /**
     * Checks whether the user may say hi again; returns false and shows the upgrade dialog
     * when today's count has reached the SayHi upper limit.
     */
    public static boolean checkVipLimit() {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        // A limit of zero or less turns the check off.
        long limit = AppPrefs.getInstance().getSayHiUpperLimitFrequency();

        if (null != userInfo && userInfo.getUserType() == 1 && userInfo.getVipStatus() != 1 && limit > 0) {
            long todayCount = AppPrefs.getInstance().getSayHiFrequencyToday();
            ImLog.log("vip limit", "limit = " + limit);
            ImLog.log("vip limit", "today = " + todayCount);
            // Example: with limit 10, a count of 10 blocks and a count of 9 passes. This method
            // does not increase the count.
            if (todayCount >= limit) {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                // The dialog needs a FragmentActivity. Otherwise no dialog or event appears, but
                // the method still returns false.
                if (activity instanceof FragmentActivity) {
                    PayGuideDialog.newInstance(((FragmentActivity) activity).getSupportFragmentManager())
                            .cancel()
                            .setListener(view -> VipLimitHelper.onLimitDialogClick(activity, view));
                    FirebaseTracker.getInstance().logEvent("SayHi_Upper_limit_window_show");
                    AnalyticsTracker.getInstance().logEvent("SayHi_Upper_limit_window_show");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * tv_ok opens the subscription screen at position 6 and logs confirm; tv_cancel only logs
     * cancel. Other view ids are ignored.
     */
    private static void onLimitDialogClick(Activity activity, View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                SubscriptionActivity.startAtPosition(activity, 6);
                FirebaseTracker.getInstance().logEvent("SayHi_Upper_limit_window_confirm");
                AnalyticsTracker.getInstance().logEvent("SayHi_Upper_limit_window_confirm");
                break;

            case R.id.tv_cancel:
                FirebaseTracker.getInstance().logEvent("SayHi_Upper_limit_window_cancel");
                AnalyticsTracker.getInstance().logEvent("SayHi_Upper_limit_window_cancel");
                break;
        }
    }
}
