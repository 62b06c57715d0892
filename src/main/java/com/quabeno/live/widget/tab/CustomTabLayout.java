/*
 * Looks drawables up by name at run time through getIdentifier in the application's package, so a
 * name with no matching drawable yields 0 rather than an error.
 */
package com.quabeno.live.widget.tab;

import android.text.TextUtils;

import com.quabeno.live.SocialApplication;

/**
 * Bundled icons for payment tabs. A channel type N uses the drawable "pay_location_N" (type 0 or
 * less "pay_location"), as PayTabViews does; a named icon uses the drawable of that name. 0 means
 * none is bundled and the server's icon is loaded instead.
 */
public class CustomTabLayout {
    public static int getChannelIconRes(int subChannelType) {
        // For example, type 3 looks up "pay_location_3", while 0 or -1 looks up "pay_location".
        return getIconRes(subChannelType > 0 ? "pay_location_" + subChannelType : "pay_location");
    }

    public static int getIconResId(int subChannelType) {
        return getChannelIconRes(subChannelType);
    }

    public static int getIconRes(String iconName) {
        // Null or empty names skip the lookup.
        if (TextUtils.isEmpty(iconName)) {
            return 0;
        }
        SocialApplication app = SocialApplication.getInstance();
        return app.getResources().getIdentifier(iconName, "drawable", app.getPackageName());
    }
}
