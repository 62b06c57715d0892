/*
 * buildClickableText wraps the text in a SpannableString and puts one ClickableSpan over the first
 * match of the clickable part. It then switches the TextView to LinkMovementMethod so touches
 * reach that span. The listener receives the clickable string itself, not the whole text.
 */
package com.cloud.im.ui.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Text with one tappable part (drawn in a colour, without underline).
 */
public class ClickableTextHelper {

    public interface OnTextClickListener {
        void onTextClick(String text);
    }

    /**
     * Returns text with the first occurrence of clickable made tappable; the text view is given a
     * link movement method so the tap reaches the listener. Text without that part is returned as is.
     */
    public static CharSequence buildClickableText(String text, String clickable, int color,
                                                  OnTextClickListener listener, TextView textView) {
        // Null text becomes an empty string. If clickable is null, empty or not found, the plain
        // span is returned and the text view's movement method is left unchanged.
        SpannableString span = new SpannableString(text == null ? "" : text);
        int start = clickable == null || clickable.isEmpty() ? -1 : span.toString().indexOf(clickable);
        if (start < 0) {
            return span;
        }
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onTextClick(clickable);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look with the given colour and no underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + clickable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return span;
    }
}
