/*
 * Passes both constructors through to FlycoTabLayout without adding behaviour; pager binding,
 * selection styling and badges all come from the parent.
 */
package com.quabeno.live.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.quabeno.live.widget.flyco.FlycoTabLayout;

/**
 * The tab row of the live pages; it works as FlycoTabLayout.
 */
public class LiveTabLayout extends FlycoTabLayout {
    public LiveTabLayout(Context context) {
        super(context);
    }

    public LiveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
