/*
 * Overrides a ScrollView's touch handling so that, when the content cannot scroll any further in
 * the finger's direction, the first child is shifted by translation instead of scrolling.
 * ACTION_DOWN records the start Y. A move at an edge sets pulling and translates the child. Up or
 * cancel animate the translation back to zero. The pulling flag links these steps, and only events
 * that are not part of a pull reach ScrollView's own handling.
 */
package com.quabeno.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A scroll view whose content can be pulled past the top or bottom by half the finger's travel,
 * and springs back when released.
 */
public class ReboundScrollView extends ScrollView {
    /**
     * Y of the last ACTION_DOWN; every move measures its pull from this point, not from the
     * previous move.
     */
    private float downY;
    private boolean pulling;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a child there is nothing to translate, so every event goes to ScrollView
        // unchanged.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // canScrollVertically(-1) being false means there is nothing above. For example,
                // at the top a finger 80px below downY gives dy 80 and a 40px shift. The event is
                // consumed so ScrollView does not also act on it.
                if ((atTop && dy > 0) || (atBottom && dy < 0)) {
                    pulling = true;
                    content.setTranslationY(dy / 2);
                    return true;
                }
                // The finger went back past its start or the content can scroll again, so the
                // offset is dropped at once and normal scrolling starts from an unshifted child.
                if (pulling) {
                    content.setTranslationY(0);
                    pulling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Springs back over 300 ms; returning true keeps this release from ScrollView,
                    // which saw none of the pulled moves.
                    content.animate().translationY(0).setDuration(300).start();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
