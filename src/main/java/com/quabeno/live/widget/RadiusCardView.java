/*
 * Adds nothing to CardView: each constructor passes its arguments straight to the matching
 * CardView constructor, so corner radius, elevation and background come from XML attributes or
 * CardView's defaults.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card with rounded corners, used as the root of list pages.
 */
public class RadiusCardView extends CardView {
    public RadiusCardView(Context context) {
        super(context);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
