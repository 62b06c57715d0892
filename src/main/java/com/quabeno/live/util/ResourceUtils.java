/*
 * Reads strings, drawables, colors, fonts and display metrics from the application's Resources, so
 * callers need no Context. Screen width, height and density are cached in static fields the first
 * time they are read, with 0 meaning not yet read. The drawable helpers place an icon on the start
 * or end side of a TextView, swapping sides for right-to-left layouts.
 */
package com.quabeno.live.util;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.FontRes;
import androidx.core.content.res.ResourcesCompat;

import com.quabeno.live.SocialApplication;

/**
 * @aciton 资源文件读取工具
 */

public class ResourceUtils {

    /**
     * Once set, these values are not refreshed, so later display changes such as rotation are not
     * reflected.
     */
    private static int screenWidth = 0;
    private static int screenHeight = 0;
    private static float density = 0;

    /**
     * 通过id读取string
     *
     * @param id
     * @return
     */
    public static String getString3(int id) {
        return SocialApplication.getInstance().getString(id);
    }

    /**
     * 获取Resources
     *
     * @return
     */
    public static Resources getResources2() {
        return SocialApplication.getInstance().getResources();
    }

    /**
     * 获取图片
     *
     * @param id
     * @return
     */
    public static Drawable getDrawable2(int id) {
        return getResources2().getDrawable(id);
    }

    /**
     * 屏幕密度
     *
     * @return
     */
    public static float getDensity() {
        if (density <= 0) {
            density = getResources2().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * 屏幕宽度
     *
     * @return
     */
    public static int getScreenWidth() {
        if (screenWidth <= 0) {
            screenWidth = getResources2().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    /**
     * 屏幕高度
     *
     * @return
     */
    public static int getScreenHeight() {
        if (screenHeight <= 0) {
            screenHeight = getResources2().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    /**
     * 获取颜色
     *
     * @return
     */
    public static int getColor2(int id) {
        return getResources2().getColor(id);
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public static int dpToPx(float dp) {
        // Rounds to nearest; density 2.75 and 10dp give 27.5, rounded to 28.
        return Math.round(getDensity() * dp);
    }

    /**
     * 获取字体类型
     *
     * @return
     */
    public static Typeface getFont(@FontRes int id) {
        return ResourcesCompat.getFont(SocialApplication.getInstance(), id);
    }

    /**
     * 获取string
     *
     * @return
     */
    public static String getString2(int id, Object... formatArgs) {
        // formatArgs fill the string's format placeholders in order.
        return getResources2().getString(id,formatArgs);
    }

    public static void setDrawableStart(TextView textView,int imageRes){
        Drawable drawable = getResources2().getDrawable(imageRes);
        // setCompoundDrawables draws nothing useful unless bounds are set, so bounds come from the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // In right-to-left layouts the start side is the right, so the drawable goes in the right
        // slot.
        boolean isRtl = DisplayUtils.isRtl();
        if (isRtl) {
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }
    public static void setDrawableEnd(TextView textView,int imageRes){
        Drawable drawable = getResources2().getDrawable(imageRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Mirror of setDrawableStart: in right-to-left layouts the end side is the left.
        boolean isRtl = DisplayUtils.isRtl();
        if (isRtl) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
