/*
 * Shows one of two faces by setting visibility, and swaps them halfway through a rotation about
 * the vertical axis.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A card with two faces: the first child is the back, the last child the front, shown first.
 * flipTheView turns the card over with a half-turn.
 */
public class EasyFlipView extends FrameLayout {
    /**
     * Records which face is visible; it changes only at the animation's midpoint.
     */
    private boolean showingBack;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the starting face to the inflated children; children added later keep their
        // visibility until the next flip.
        showFace();
    }

    public void flipTheView() {
        if (getChildCount() < 2) {
            return;
        }
        // At 90° the card is edge-on, so the face swap can't be seen. It then jumps to -90° and
        // turns back to 0, taking 400 ms in all.
        animate().rotationY(90).setDuration(200).withEndAction(() -> {
            showingBack = !showingBack;
            showFace();
            setRotationY(-90);
            animate().rotationY(0).setDuration(200).start();
        }).start();
    }

    private void showFace() {
        // Children between the first and the last are never touched.
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        View back = getChildAt(0);
        View front = getChildAt(count - 1);
        back.setVisibility(showingBack ? VISIBLE : GONE);
        front.setVisibility(showingBack ? GONE : VISIBLE);
    }
}
