/*
 * Adds no behaviour: all three constructors pass straight to CardView, so the look comes from
 * layout attributes and CardView styles.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card of the heart-beat row on the live card.
 */
public class HeartbeatCardView extends CardView {
    public HeartbeatCardView(Context context) {
        super(context);
    }

    public HeartbeatCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartbeatCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
