/*
 * build returns exactly what SpanUtil.toSpannable returns, including an empty string for null
 * text.
 */
package com.cloud.im.ui.util;

import android.content.Context;

/**
 * Dialog content with its numbers emphasised; see {@link SpanUtil}.
 */
public class TextSpanUtils {

    public static CharSequence build(Context context, String text, int sizeDp) {
        return SpanUtil.toSpannable(context, text, sizeDp);
    }
}
