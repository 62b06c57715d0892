package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for SVGAPlayer's SVGAImageView (not served by any registry): it shows nothing of the
 * animation. startAnimation with a finite loop count reports onFinished on the main thread right
 * away (loops 0, the default, means endless, so it never finishes); stopAnimation cancels that.
 */
public class SVGAImageView extends AppCompatImageView {
    private int loops;
    private SVGACallback callback;
    private final Runnable finish = () -> {
        if (callback != null) {
            callback.onFinished();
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
        removeCallbacks(finish);
        if (loops > 0) {
            post(finish);
        }
    }

    public void stopAnimation() {
        removeCallbacks(finish);
    }
}
