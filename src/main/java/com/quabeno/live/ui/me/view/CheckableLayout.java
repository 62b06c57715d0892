/*
 * A RelativeLayout that keeps a checked flag and reports it as android's state_checked drawable
 * state, so state-list drawables on the layout can change when it is checked or toggled.
 */
package com.quabeno.live.ui.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableLayout extends RelativeLayout implements Checkable {
    private static final int[] checkedStateSet = { android.R.attr.state_checked };
    private boolean checked ;
    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void setChecked(boolean checked) {
        // Drawable state is refreshed only on a real change, so repeated calls with the same value
        // do no redraw work.
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }
    @Override
    public boolean isChecked() {
        return checked;
    }
    @Override
    public void toggle() {
        setChecked(!checked);
    }
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so mergeDrawableStates has room to append state_checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }
}
