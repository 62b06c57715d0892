/*
 * Decides whether the current user may create a room, and only a VIP (status 1) with network
 * access gets true. Every other user gets false, after a toast when offline or after the
 * subscription screen opens when online.
 */
package com.quabeno.live.ui.audio;

import android.content.Context;

import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.ToastUtils2;

public class RoomEntryChecker {
    
    public static boolean checkCanCreateRoom(Context context) {
        if(AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            // vip用户
            if(NetworkUtils.isNetworkAvailable(context)) {
                return true;
            } else {
                ToastUtils2.showToast(1000);
                return false;
            }
        } else {
            // 普通用户
            if(NetworkUtils.isNetworkAvailable(context)) {
                SubscriptionActivity.start(context);
            } else {
                ToastUtils2.showToast(1000);
            }
            return false;
        }
    }
}
