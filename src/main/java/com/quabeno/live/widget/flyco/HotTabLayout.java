/*
 * Passes both constructors through to FlycoTabLayout and adds no behaviour, so tabs, badges and
 * pager binding are exactly the parent's.
 */
package com.quabeno.live.widget.flyco;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab row of the home and live lists; it works as FlycoTabLayout.
 */
public class HotTabLayout extends FlycoTabLayout {
    public HotTabLayout(Context context) {
        super(context);
    }

    public HotTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
