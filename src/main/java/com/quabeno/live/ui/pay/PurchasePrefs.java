/*
 * Keeps the first-purchase flag in a private SharedPreferences file. Any non-null purchase passed
 * to onPurchase sets the flag to false; a null purchase leaves it unchanged.
 */
package com.quabeno.live.ui.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.quabeno.live.SocialApplication;

public class PurchasePrefs {

    private final static SharedPreferences prefs = SocialApplication.getInstance().getSharedPreferences("SP_NAME_SUBSCRIPTION", Context.MODE_PRIVATE);

    public static void clearFirstPurchaseFlag() {
        prefs.edit().putBoolean("PREF_KEY_FIRST_PURCHASE", false).apply();
    }

    public static void onPurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        clearFirstPurchaseFlag();
    }
}
