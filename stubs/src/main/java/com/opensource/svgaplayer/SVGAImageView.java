package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for SVGAPlayer's SVGAImageView (not served by any registry): it shows its
 * SVGADrawable's solid shape, not the animation. startAnimation with a finite loop count reports
 * onFinished on the main thread right away, and the played-out drawable is then cleared; with
 * loops 0 (the default) or less it plays endlessly and reports onRepeat at the end of each loop of
 * a second; stopAnimation cancels both.
 */
public class SVGAImageView extends AppCompatImageView {
    private int loops;
    private SVGACallback callback;
    private final Runnable finish = () -> {
        setCleared(true);
        if (callback != null) {
            callback.onFinished();
        }
    };
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onRepeat();
            }
            postDelayed(this, 1000);
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        stopAnimation();
        setCleared(false);
        if (loops > 0) {
            post(finish);
        } else {
            postDelayed(repeat, 1000);
        }
    }

    public void stopAnimation() {
        removeCallbacks(finish);
        removeCallbacks(repeat);
    }

    private void setCleared(boolean cleared) {
        if (getDrawable() instanceof SVGADrawable) {
            ((SVGADrawable) getDrawable()).cleared = cleared;
            invalidate();
        }
    }
}
