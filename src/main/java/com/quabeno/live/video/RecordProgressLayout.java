/*
 * Wraps the record_progress_bar child and passes progress values and segment marks on to it, so
 * callers never need the bar's id. The bar is looked up once inflation ends, so these methods work
 * only on a layout inflated with that child.
 */
package com.quabeno.live.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the recording progress bar: the bar shows the recorded time and a mark at each segment end.
 */
public class RecordProgressLayout extends FrameLayout {
    private RecordProgressBar progressBar;

    public RecordProgressLayout(Context context) {
        super(context);
    }

    public RecordProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressBar = findViewById(com.quabeno.live.R.id.record_progress_bar);
    }

    /**
     * The max is set before the recorded value, so the value is applied against the new range.
     */
    public void setProgress(int recorded, int max) {
        progressBar.setMax(max);
        progressBar.setProgress(recorded);
    }

    public void addMark(float mark) {
        progressBar.addMark(mark);
    }

    public void removeLastMark() {
        progressBar.removeLastMark();
    }
}
