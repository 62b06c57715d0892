/*
 * Holds static helpers for null and emptiness checks, a process-wide fast-click throttle that
 * keeps its last accepted time in a static field, and a touch listener that stops a parent from
 * intercepting mostly horizontal drags.
 */
package com.quabeno.live.base.common.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

public class CommonUtils {

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return !isNull(o);
    }

    // ================================ 集合类型判斷 ================================

    public static boolean isEmptyCollection(Collection<?> collection) {
        // Short-circuits on null, so size() is never called on a null collection.
        return isNull(collection) || isZero(collection.size());
    }

    public static boolean isNotEmptyCollection(Collection<?> collection) {
        return !isEmptyCollection(collection);
    }

    // ================================ 字符串 类型判斷(不允许空格)================================

    public static boolean isZero(int number) {
        return number == 0;
    }

    public static boolean isEmptyString(String string) {
        if (isNull(string)) {
            return true;
        }

        // Trims first, so a string of only spaces counts as empty, as the section header notes.
        if (isZero(string.trim().length())) {
            return true;
        }

        return false;
    }

    public static boolean isNotEmptyString(String string) {
        return !isEmptyString(string);
    }

    // ======================================== 防止快速点击 ========================================

    private static long lastClickTime;

    /**
     * The last accepted click time is shared by all callers; a rejected click does not update it,
     * so a tap counts from the last accepted one. Example with time 500: clicks at 1000, 1300 and
     * 1600 ms give false, true and false, because 1600 minus 1000 is 600, which is not below 500.
     */
    public synchronized static boolean isFastClick(long time) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) < time) {
            return true;
        }

        lastClickTime = currentTime;
        return false;
    }

    public static void setDragInterceptor(View view, final ViewGroup parent) {
        // A null parent installs no listener, so the view keeps its existing touch handling.
        if (null == parent) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            float ratio = 5;
            // Kept per listener, so each view tracks its own last touch point.
            float lastX = 0, lastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录触摸点坐标
                        this.lastX = event.getX();
                        this.lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 以横向为主的滑动时禁止父布局拦截触摸事件
                        float x = Math.abs(event.getX() - this.lastX);
                        float y = Math.abs(event.getY() - this.lastY);
                        this.lastX = event.getX();
                        this.lastY = event.getY();
                        // Recomputed on each move event; with ratio 5, a move of 4 px across and
                        // 15 px down gives 20 > 15, so the parent may not intercept, while 2 px
                        // across and 15 px down gives 10, which lets the parent take the scroll
                        // again.
                        parent.requestDisallowInterceptTouchEvent(x * this.ratio > y);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click and scroll
                // handling still runs.
                return false;
            }
        });
    }

}
