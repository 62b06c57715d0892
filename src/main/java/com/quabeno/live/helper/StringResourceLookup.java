/*
 * Maps server-sent keys to localized strings by building a prefixed resource name and looking it
 * up by name among the app's string resources. The methods differ only in the prefix: region_,
 * tag_, coin_, topic_, get_coin_ or message_. An empty or null key gives an empty string, and so
 * does a name with no matching resource.
 */
package com.quabeno.live.helper;

import android.text.TextUtils;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.util.ResourceUtils;

import java.util.Locale;

public class StringResourceLookup {

    public static String getRegionString(String region) {
        if (TextUtils.isEmpty(region)) {
            return "";
        }
        // Lower-casing with the English locale keeps names stable under locales that lower-case
        // letters differently. For example, "US" looks up region_us.
        String resName = "region_" + region.toLowerCase(Locale.ENGLISH);
        try {
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // Resources.NotFoundException. The catch turns that into the empty-string result.
            return ResourceUtils.getResources2().getString(ResourceUtils.getResources2()
                    .getIdentifier(resName, "string", SocialApplication.getInstance().getPackageName()));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static String getTagString(String tagWord) {
        if (TextUtils.isEmpty(tagWord)) {
            return  "";
        }
        String resName = "tag_" + tagWord.toLowerCase(Locale.ENGLISH);
        try {
            return ResourceUtils.getResources2().getString(ResourceUtils.getResources2()
                    .getIdentifier(resName, "string", SocialApplication.getInstance().getPackageName()));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static String getCoinString(String coin) {
        if (TextUtils.isEmpty(coin)) {
            return  "";
        }
        // The coin_ prefix here differs from get_coin_ in getCoinTipString. A key "daily" looks up
        // coin_daily here and get_coin_daily there.
        String resName = "coin_" + coin.toLowerCase(Locale.ENGLISH);

        try {
            return ResourceUtils.getResources2().getString(ResourceUtils.getResources2()
                    .getIdentifier(resName, "string", SocialApplication.getInstance().getPackageName()));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static String getTopicString(String topic) {
        if (TextUtils.isEmpty(topic)) {
            return  "";
        }
        String resName = "topic_" + topic.toLowerCase(Locale.ENGLISH);

        try {
            return ResourceUtils.getResources2().getString(ResourceUtils.getResources2()
                    .getIdentifier(resName, "string", SocialApplication.getInstance().getPackageName()));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static String getCoinTipString(String coinTip) {
        if (TextUtils.isEmpty(coinTip)) {
            return  "";
        }
        String resName = "get_coin_" + coinTip.toLowerCase(Locale.ENGLISH);

        try {
            return ResourceUtils.getResources2().getString(ResourceUtils.getResources2()
                    .getIdentifier(resName, "string", SocialApplication.getInstance().getPackageName()));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static String getMessageString(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        String resName = "message_" + message.toLowerCase(Locale.ENGLISH);
        try {
            return ResourceUtils.getResources2().getString(ResourceUtils.getResources2()
                    .getIdentifier(resName, "string", SocialApplication.getInstance().getPackageName()));

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return "";
    }
}
