/*
 * toSpannable puts an absolute size span and a bold span on every run matched by NUMBER; null text
 * returns an empty string.
 */
package com.cloud.im.ui.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dialog texts whose numbers (prices, amounts) stand out: each number bold at the given size (dp).
 */
public class SpanUtil {

    /**
     * Matches digits with optional groups of '.' or ',' followed by digits. "1,299.50" is one
     * match, while a trailing "5." matches only "5".
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+([.,]\\d+)*");

    public static CharSequence toSpannable(Context context, String text, int sizeDp) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        Matcher m = NUMBER.matcher(text);
        while (m.find()) {
            // The true flag makes the size dip-based, so sizeDp is scaled by the screen density.
            span.setSpan(new AbsoluteSizeSpan(sizeDp, true), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
