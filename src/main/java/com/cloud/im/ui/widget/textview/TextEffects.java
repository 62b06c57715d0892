/*
 * Applies emphasis to a character range in a single call. It can make the range bold with a span,
 * and it animates a glow, a zero-offset shadow in the current text colour, from nothing up to the
 * given radius. The running animator is kept as a view tag so a later apply cancels it. Configure
 * it with the builder methods, then call apply.
 */
package com.cloud.im.ui.widget.textview;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.cloud.im.ui.R;

/**
 * Emphasis of part of a text: optionally bold, with a glow (a shadow in the text colour) that
 * grows to the given radius over the given duration.
 */
public class TextEffects {

    private final TextView textView;
    private int start;
    private int end;
    private boolean bold;
    private float radius;
    private long duration;

    private TextEffects(TextView textView) {
        this.textView = textView;
    }

    public static TextEffects of(TextView textView) {
        return new TextEffects(textView);
    }

    public TextEffects range(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TextEffects bold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public TextEffects radius(float radius) {
        this.radius = radius;
        return this;
    }

    public TextEffects duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void apply() {
        // Cancelling leaves the shadow at whatever radius the old animator last set.
        Object old = textView.getTag(R.id.im_text_effects);
        if (old instanceof ValueAnimator) {
            ((ValueAnimator) old).cancel();
        }
        CharSequence text = textView.getText();
        int from = Math.max(0, start);
        int to = Math.min(end, text.length());
        if (bold && from < to) {
            // A SpannableString built from a Spanned keeps its spans, so existing styling survives
            // the added bold.
            SpannableString span = new SpannableString(text);
            span.setSpan(new StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span);
        }
        // The colour is read once, so the glow keeps the colour the text had when apply was
        // called.
        int color = textView.getCurrentTextColor();
        // With no radius no glow is started; any shadow set by an earlier run stays as it was.
        if (radius <= 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, radius);
        // A negative duration becomes 0, and so does the default, so the glow then reaches full
        // radius at once.
        animator.setDuration(Math.max(0, duration));
        // A shadow radius of 0 removes the shadow layer, so the first frames use a tiny radius
        // instead.
        animator.addUpdateListener(a -> textView.setShadowLayer(Math.max(0.01f, (float) a.getAnimatedValue()), 0, 0, color));
        textView.setTag(R.id.im_text_effects, animator);
        animator.start();
    }
}
