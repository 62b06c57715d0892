/*
 * Only sets vertical orientation and centred gravity. The icon and title views are added from
 * outside, and the one-argument constructor goes through the two-argument one.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * One tab of the bottom navigation bar: its icon and title, stacked and centred.
 */
public class CustomNavTab extends LinearLayout {
    public CustomNavTab(Context context) {
        this(context, null);
    }

    public CustomNavTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }
}
