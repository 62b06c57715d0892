/*
 * Passes both constructors straight to the library's CommonTabLayout and adds nothing, so all tab
 * drawing and selection are that class's.
 */
package com.quabeno.live.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

/**
 * The tab row of the gift records (sent / received); it works as CommonTabLayout.
 */
public class CustomGiftTab extends CommonTabLayout {
    public CustomGiftTab(Context context) {
        super(context);
    }

    public CustomGiftTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
