/*
 * Overrides only measuring; playback stays VideoView's own.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A video view that keeps the size its layout gives it instead of shrinking to the video's aspect.
 */
public class FixedTextureVideoView extends VideoView {
    public FixedTextureVideoView(Context context) {
        super(context);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec's size for exact and at-most specs and the suggested
        // minimum for an unspecified one, so the video's own size never enters the result.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
