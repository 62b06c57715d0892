package com.quabeno.live.video;

public class CustomVideoView extends android.widget.VideoView {
    // Take the full size offered by the parent instead of the video's own size
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing 0 as the preferred size lets the measure spec decide. EXACTLY and AT_MOST specs
        // both give the parent's size, ignoring the video's aspect ratio.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }

    protected CustomVideoView() {
        super(null);
    }

    public CustomVideoView(android.content.Context context) {
        super(context);
    }

    public CustomVideoView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
