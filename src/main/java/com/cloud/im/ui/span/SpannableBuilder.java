/*
 * Extends SpannableStringBuilder with chainable helpers that return this. append adds a coloured
 * run. highlight colours matches found in a separate copy of the text. appendImage inserts a
 * one-space ImageSpan placeholder, which a Glide callback later swaps for the loaded drawable.
 * Because the image arrives after the text has been shown, that callback sets the same builder on
 * the TextView again if the view still shows equal characters.
 */
package com.cloud.im.ui.span;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Builds the coloured text of room and live messages: coloured runs, highlighted mentions and
 * inline images (loaded from a URL).
 */
public class SpannableBuilder extends SpannableStringBuilder {

    /** Appends text drawn in color. */
    public SpannableBuilder append(CharSequence text, int color) {
        // Null text is ignored. The exclusive span covers exactly the appended characters and does
        // not spread over text appended later.
        if (text == null) {
            return this;
        }
        int start = length();
        append(text);
        setSpan(new ForegroundColorSpan(color), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Colours each occurrence of target, found in text, at the same place of this builder (text is
     * what this builder holds).
     */
    public SpannableBuilder highlight(String text, String target, int color) {
        if (text == null || target == null || target.isEmpty()) {
            return this;
        }
        // Indices come from text but are applied to this builder, so they mark the intended
        // characters only when the builder begins with text.
        int index = text.indexOf(target);
        // A match that runs past the builder's end stops the loop, so setSpan is never given
        // out-of-range indices. The next search starts after the match, so overlapping matches are
        // skipped: "aa" in "aaa" is coloured only at index 0.
        while (index >= 0 && index + target.length() <= length()) {
            setSpan(new ForegroundColorSpan(color), index, index + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(target, index + target.length());
        }
        return this;
    }

    /**
     * Appends an image of widthDp x heightDp loaded from url; the text view shows a blank of that
     * size until the image arrives and is then given this text again.
     */
    public SpannableBuilder appendImage(Context context, TextView textView, String url, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        int w = (int) (widthDp * density);
        int h = (int) (heightDp * density);
        // A transparent w by h pixel blank, so the line is laid out at the final size before the
        // image loads.
        Drawable blank = new ColorDrawable(0);
        blank.setBounds(0, 0, w, h);
        int start = length();
        // The ImageSpan draws over this single space. Its position is read again in the callback
        // because more text may have been appended by then.
        append(" ");
        ImageSpan placeholder = new ImageSpan(blank);
        setSpan(placeholder, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a URL the blank stays in place for good.
        if (url == null || url.isEmpty()) {
            return this;
        }
        Glide.with(context).load(url).into(new CustomTarget<Drawable>(w, h) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // getSpanStart returns -1 once the placeholder is no longer in this builder;
                // nothing is replaced then.
                int at = getSpanStart(placeholder);
                if (at < 0) {
                    return;
                }
                removeSpan(placeholder);
                resource.setBounds(0, 0, w, h);
                setSpan(new ImageSpan(resource), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // only when the view still shows this text (rows are recycled)
                if (textView.getText().toString().equals(SpannableBuilder.this.toString())) {
                    textView.setText(SpannableBuilder.this);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholderDrawable) {
            }
        });
        return this;
    }
}
