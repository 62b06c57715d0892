/*
 * Adds nothing to FrameLayout: both constructors pass straight through, so children are laid out
 * and drawn by ordinary FrameLayout stacking.
 */
package com.quabeno.live.widget.tiger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The slot-machine ("tiger") area of the live card; it holds the views its layout gives.
 */
public class TigerView extends FrameLayout {
    public TigerView(Context context) {
        super(context);
    }

    public TigerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
