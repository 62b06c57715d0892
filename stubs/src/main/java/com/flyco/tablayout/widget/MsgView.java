package com.flyco.tablayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for FlycoTabLayout's MsgView (not served by any registry): the small text badge shown
 * on a tab; colours and text size are set through the TextView methods.
 */
public class MsgView extends AppCompatTextView {
    public MsgView(Context context) {
        super(context);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
