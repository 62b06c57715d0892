/*
 * Sweeps a white highlight window across a character range. Each animation frame rebuilds the
 * whole text as spans, colouring the range in the view's text colour and the window in white. The
 * animator is stored as a view tag, so a later start on the same view cancels it. Configure it
 * with the setters, then call start.
 */
package com.cloud.im.ui.widget.textview;

import android.animation.ValueAnimator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cloud.im.ui.R;

/**
 * A light sweep over part of a text: a highlighted window moves across the characters of the range.
 * setSpeed is the width of the window in percent of the range.
 */
public class TextAnimator {

    private final TextView textView;
    private int start;
    private int end;
    private boolean loop;
    /**
     * The window's width as a percent of the range; 20 lights a fifth of the characters at once.
     */
    private int speed = 20;
    private long duration = 1000;

    private TextAnimator(TextView textView) {
        this.textView = textView;
    }

    public static TextAnimator with(TextView textView) {
        return new TextAnimator(textView);
    }

    public TextAnimator setRange(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TextAnimator setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public TextAnimator setSpeed(int speed) {
        this.speed = speed;
        return this;
    }

    public TextAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Starts the sweep, ending one still running on the same view; an empty range does nothing. */
    public void start() {
        // Cancelling a running animator on the view stops two sweeps from overwriting each other's
        // text. A cancelled sweep leaves its last frame showing.
        Object old = textView.getTag(R.id.im_text_animator);
        if (old instanceof ValueAnimator) {
            ((ValueAnimator) old).cancel();
        }
        // The text is captured once as a plain String, so existing spans are lost, and each frame
        // rewrites the text seen at start.
        String text = textView.getText().toString();
        int from = Math.max(0, start);
        int to = Math.min(end, text.length());
        if (from >= to) {
            return;
        }
        // Example: range 0–30 at speed 20 gives a window of 6 characters; it is never narrower
        // than 1.
        int window = Math.max(1, (to - from) * speed / 100);
        int baseColor = textView.getCurrentTextColor();
        int lightColor = 0xFFFFFFFF;
        // Starting at from − window lets the window slide in from before the range. At head −3,
        // with from 0 and window 6, characters 0–3 are lit.
        ValueAnimator animator = ValueAnimator.ofInt(from - window, to);
        animator.setDuration(duration);
        // With loop off, the sweep runs once.
        animator.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
        animator.addUpdateListener(a -> {
            int head = (int) a.getAnimatedValue();
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(baseColor), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The window is clipped to the range; while it lies wholly outside, only the base
            // colour is set.
            int s = Math.max(from, head);
            int e = Math.min(to, head + window);
            if (s < e) {
                span.setSpan(new ForegroundColorSpan(lightColor), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(span);
        });
        textView.setTag(R.id.im_text_animator, animator);
        animator.start();
    }
}
