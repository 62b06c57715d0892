/*
 * Dims its parent with a translucent background and erases a padded rectangle, plain or rounded,
 * over the highlighted view, so only that view shows through. The hole is worked out again on
 * every layout from window positions. The same pass places the inflated guide layout just above or
 * below the hole and slides chosen child views sideways to share the hole's centre. Touches are
 * then split between the hole, the rest of the guide and the views beneath. The static helpers
 * keep at most one guide per frame: getOrCreate reuses one found there. Call highlight and
 * setGuideContent in either order, because both lead to a new layout pass. Listeners for the
 * guide's clicks may be set before or after the content is inflated, since both paths bind them.
 */
package com.cloud.im.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide overlay: it dims its parent except a highlighted view (a hole in the dim, or the
 * background set on it), shows a guide layout above or below the highlight, and reports taps on
 * the highlight. One guide at a time lives in a parent.
 */
public class IMGuideLayout extends FrameLayout {

    public enum Shape {
        RECTANGLE, ROUND_RECTANGLE
    }

    public interface HighLightClickListener {
        void onHighLightClick();
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface OnLayoutInflatedListener {
        void onLayoutInflated(View view);
    }

    /**
     * The CLEAR mode wipes the pixels under the drawn shape inside this view's own drawing, so the
     * dim background disappears there and whatever lies beneath the guide shows through.
     */
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private View highLightView;
    private Shape shape = Shape.RECTANGLE;
    private int radius;
    private int padding;
    private View guideView;
    private int guideGravity = Gravity.BOTTOM;
    private int[] centerAlignIds = new int[0];
    private boolean blockOutsideHighLight = true;
    private boolean clickAnyWhereDismiss;
    private HighLightClickListener highLightClickListener;
    private DismissListener dismissListener;
    private OnLayoutInflatedListener layoutInflatedListener;
    private int[] clickIds = new int[0];
    private View.OnClickListener viewsClickListener;

    public IMGuideLayout(Context context) {
        super(context);
        // ViewGroups skip onDraw by default; without this line the hole would never be cut.
        setWillNotDraw(false);
        // The CLEAR paint is drawn into a software layer so it erases only the dim painted by this
        // view, rather than drawing a black shape on the hardware canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The top byte sets the alpha: 0x99 is 153 of 255, about 60% opaque black.
        setBackgroundColor(0x99000000);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        holePaint.setColor(Color.BLACK);
    }

    /** Whether a guide is showing over the activity's content. */
    public static boolean isShowing(Activity activity) {
        return isShowing((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public static boolean isShowing(ViewGroup parent) {
        return find(frameOf(parent)) != null;
    }

    /** A new guide over the activity's content. */
    public static IMGuideLayout create(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        IMGuideLayout guide = new IMGuideLayout(activity);
        // Unlike getOrCreate, this adds a new guide even when one is already showing; isShowing
        // and getOrCreate then see only the first one in child order.
        content.addView(guide, new ViewGroup.LayoutParams(-1, -1));
        return guide;
    }

    /**
     * The guide showing over parent, or a new one laid over it: in parent, or in the nearest frame
     * holding it when parent lays its children out one after the other.
     */
    public static IMGuideLayout getOrCreate(ViewGroup parent) {
        ViewGroup frame = frameOf(parent);
        IMGuideLayout guide = find(frame);
        if (guide == null) {
            guide = new IMGuideLayout(parent.getContext());
            frame.addView(guide, new ViewGroup.LayoutParams(-1, -1));
        }
        return guide;
    }

    /**
     * Walks up from parent to the first FrameLayout, so the guide can overlap its siblings. For a
     * LinearLayout inside a FrameLayout it returns the FrameLayout. The walk stops where the next
     * parent is not a ViewGroup; if no FrameLayout was met by then, parent itself is returned.
     */
    private static ViewGroup frameOf(ViewGroup parent) {
        ViewGroup frame = parent;
        while (frame != null && !(frame instanceof FrameLayout) && frame.getParent() instanceof ViewGroup) {
            frame = (ViewGroup) frame.getParent();
        }
        return frame instanceof FrameLayout ? frame : parent;
    }

    /**
     * Returns the first guide among the direct children only; a null parent yields null.
     */
    private static IMGuideLayout find(ViewGroup parent) {
        if (parent == null) {
            return null;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof IMGuideLayout) {
                return (IMGuideLayout) parent.getChildAt(i);
            }
        }
        return null;
    }

    /** Highlights view; a null shape is a plain rectangle. radius and padding are in pixels. */
    public void highlight(View view, Shape shape, int radius, int padding) {
        this.highLightView = view;
        this.shape = shape == null ? Shape.RECTANGLE : shape;
        this.radius = radius;
        this.padding = padding;
        // The hole and the guide's position are worked out only in onLayout, so a layout pass is
        // needed, not just a redraw.
        requestLayout();
        invalidate();
    }

    public void setHighLightView(View view, Shape shape, int radius, int padding) {
        highlight(view, shape, radius, padding);
    }

    /** The guide's own layout, placed above (Gravity.TOP) or below (Gravity.BOTTOM) the highlight. */
    public void setGuideContent(int layoutRes, int gravity) {
        // The old guide layout is removed first, so only one is ever a child and onLayout
        // positions the right one.
        if (guideView != null) {
            removeView(guideView);
        }
        guideGravity = gravity;
        // Inflating against this view with attachToRoot false gives the root its FrameLayout
        // layout params from the XML before addView.
        guideView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(guideView);
        // Click listeners already registered are bound again to the views of the newly inflated
        // layout.
        bindViewsClick();
        if (layoutInflatedListener != null) {
            layoutInflatedListener.onLayoutInflated(guideView);
        }
    }

    public void setGuideLayout(int layoutRes, int gravity) {
        setGuideContent(layoutRes, gravity);
    }

    /** Views of the guide layout moved so their centre lines up with the highlight's. */
    public void setCenterAlignViews(int[] ids) {
        // A null array becomes empty, so the loop in onLayout needs no null check.
        centerAlignIds = ids == null ? new int[0] : ids;
        requestLayout();
    }

    /** Whether touches outside the highlight stay with the guide (true) or reach the views below. */
    public void setBlockOutsideHighLight(boolean block) {
        blockOutsideHighLight = block;
    }

    public void setClickAnyWhereDismiss(boolean dismiss) {
        clickAnyWhereDismiss = dismiss;
    }

    public void setOnHighLightClickListener(HighLightClickListener listener) {
        highLightClickListener = listener;
    }

    public void setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /** Called with the guide layout once it is inflated (at once when it already is). */
    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        layoutInflatedListener = listener;
        // Covers a listener set after setGuideContent, which would otherwise never see the layout
        // already inflated.
        if (listener != null && guideView != null) {
            listener.onLayoutInflated(guideView);
        }
    }

    public void setOnViewsClickListener(int[] ids, View.OnClickListener listener) {
        clickIds = ids == null ? new int[0] : ids;
        viewsClickListener = listener;
        bindViewsClick();
    }

    /**
     * Ids that are missing from the guide layout are skipped. Before any content exists nothing is
     * bound; setGuideContent calls this again once it does.
     */
    private void bindViewsClick() {
        if (guideView == null) {
            return;
        }
        for (int id : clickIds) {
            View v = guideView.findViewById(id);
            if (v != null) {
                v.setOnClickListener(viewsClickListener);
            }
        }
    }

    /** Removes the guide and reports it once. */
    public void dismiss() {
        // A guide that has no parent returns without reporting, so a second dismiss never fires
        // onDismiss twice.
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super positions the guide view first. Only its vertical place is replaced below; its
        // left and right are kept from super.
        super.onLayout(changed, left, top, right, bottom);
        updateHole();
        // With no highlight, or a zero-sized hole, the guide layout stays where the FrameLayout
        // put it.
        if (guideView == null || hole.isEmpty()) {
            return;
        }
        int h = guideView.getMeasuredHeight();
        // Masking lets TOP combined with a horizontal gravity still count as TOP; any other
        // vertical gravity puts the guide below. For example, with hole.top at 300 and a guide 200
        // px tall, TOP gives y = 100.
        int y = (guideGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                ? (int) hole.top - h : (int) hole.bottom;
        guideView.layout(guideView.getLeft(), y, guideView.getRight(), y + h);
        for (int id : centerAlignIds) {
            View v = guideView.findViewById(id);
            if (v != null) {
                int[] at = new int[2];
                int[] self = new int[2];
                v.getLocationInWindow(at);
                getLocationInWindow(self);
                // The window position already includes the view's current translation, so that
                // translation is subtracted to get the untranslated centre. Repeated layouts then
                // don't add up. Example: reported left 50, translation 10, width 100 gives centre
                // 90; with hole.centerX 200 the new translation is 110.
                float center = at[0] - self[0] - v.getTranslationX() + v.getWidth() / 2f;
                v.setTranslationX(hole.centerX() - center);
            }
        }
    }

    /**
     * Both locations are in window coordinates, so their difference places the highlight in this
     * view's own coordinates. Example: view at (100, 400), guide at (0, 0), size 50×30, padding 8
     * gives a hole of (92, 392, 158, 438). The hole only follows the view when this guide is laid
     * out again.
     */
    private void updateHole() {
        if (highLightView == null) {
            hole.setEmpty();
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        highLightView.getLocationInWindow(at);
        getLocationInWindow(self);
        float left = at[0] - self[0];
        float top = at[1] - self[1];
        hole.set(left - padding, top - padding, left + highLightView.getWidth() + padding,
                top + highLightView.getHeight() + padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hole.isEmpty()) {
            // The radius applies only to ROUND_RECTANGLE; a plain rectangle is drawn as a round
            // rect with zero corners.
            float r = shape == Shape.ROUND_RECTANGLE ? radius : 0;
            canvas.drawRoundRect(hole, r, r, holePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch coordinates are local to this view, the same space the hole was computed in.
        boolean inHole = hole.contains(event.getX(), event.getY());
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap in the hole goes to the highlight listener when there is one. Otherwise, with
            // clickAnyWhereDismiss on, any tap, inside the hole or not, dismisses.
            if (inHole && highLightClickListener != null) {
                highLightClickListener.onHighLightClick();
            } else if (clickAnyWhereDismiss) {
                dismiss();
            }
        }
        // Returning false on ACTION_DOWN, outside the hole with both flags off, passes the gesture
        // to the views below, and no ACTION_UP arrives here. Inside the hole the touch is always
        // consumed, so the highlighted view itself never receives it.
        return inHole || blockOutsideHighLight || clickAnyWhereDismiss;
    }
}
