/*
 * Runs one repeating property animation on the view itself: both axes scale from 1 to 1.3 while
 * alpha falls from 1 to 0.2, every 1200 ms. start always goes through stop first, so at most one
 * animator is live. stop both cancels the animator and resets scale and alpha, because a cancelled
 * animator leaves the view at whatever frame it had reached.
 */
package com.quabeno.live.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The ring round the avatar on the calling screens: setResource gives the ring picture, start
 * makes it swell and fade over and over like a ripple, stop ends that and puts it back.
 */
public class RippleImageView extends AppCompatImageView {
    private ObjectAnimator ripple;

    public RippleImageView(Context context) {
        super(context);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setResource(int drawableRes) {
        setImageResource(drawableRes);
    }

    public void start() {
        // Cancels a running ripple so repeated start calls never stack two animators on the same
        // properties.
        stop();
        ripple = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.3f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.3f),
                PropertyValuesHolder.ofFloat(ALPHA, 1f, 0.2f));
        ripple.setDuration(1200);
        ripple.setRepeatCount(ValueAnimator.INFINITE);
        ripple.start();
    }

    public void stop() {
        if (ripple != null) {
            ripple.cancel();
            ripple = null;
        }
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the endlessly repeating animation when the view leaves its window, so it does not
        // keep running on a detached view.
        stop();
        super.onDetachedFromWindow();
    }
}
