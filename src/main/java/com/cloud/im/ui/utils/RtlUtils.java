/*
 * Forwards to LayoutUtil.isRtl, so both give the same answer for any context.
 */
package com.cloud.im.ui.utils;

import android.content.Context;

import com.cloud.im.ui.util.LayoutUtil;

/**
 * Whether the context lays out right to left.
 */
public class RtlUtils {

    public static boolean isRtl(Context context) {
        return LayoutUtil.isRtl(context);
    }
}
