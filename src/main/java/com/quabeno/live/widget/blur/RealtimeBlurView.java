/*
 * Each draw fills the whole canvas with the constant OVERLAY colour and nothing else; views
 * beneath show through as far as that colour's alpha lets them.
 */
package com.quabeno.live.widget.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Frosts what lies behind it: drawn as a translucent white veil over the cover picture.
 */
public class RealtimeBlurView extends View {
    private static final int OVERLAY = 0x99FFFFFF;

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(OVERLAY);
    }
}
