/*
 * Picks one language from a JSON object mapping language codes to text, trying the stored system
 * country and then en; for {"en":"Hi"} with ar stored it returns Hi, and it returns an empty
 * string when parsing fails.
 */
package com.quabeno.live.util;

import android.text.TextUtils;

import com.quabeno.live.SocialApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class LocalizedTextParser {

    public static String getLocalizedText(String localizedText) {
        String text = "";
        try {
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(localizedText, new TypeToken<Map<String, String>>() {
            }.getType());
            text = map.get(LanguageSettings.getInstance(SocialApplication.getInstance()).getSystemCountry());
            if (TextUtils.isEmpty(text)) {
                text = map.get("en");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }
}
