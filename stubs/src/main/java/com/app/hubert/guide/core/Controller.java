package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Stand-in for NewbieGuide's Controller (not served by any registry): shows the guide's pages one
 * after the other as a dimmed layer over the activity's content, with the highlighted views cut
 * out and the page's layout on top. A tap moves to the next page; after the last, or on remove(),
 * the layer goes away. Unless alwaysShow is set, a label is shown at most showCounts times (counted
 * in shared preferences).
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private ViewGroup parent;
    private GuideLayout layer;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Activity activity = builder.fragment.getActivity();
        if (activity == null || builder.guidePages.isEmpty() || layer != null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = builder.label == null ? "" : builder.label;
        int shown = prefs.getInt(key, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        prefs.edit().putInt(key, shown + 1).apply();
        parent = activity.findViewById(android.R.id.content);
        pageIndex = 0;
        showPage();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    private void showPage() {
        if (layer != null) {
            parent.removeView(layer);
        }
        GuidePage page = builder.guidePages.get(pageIndex);
        layer = new GuideLayout(parent.getContext(), page);
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(parent.getContext()).inflate(page.getLayoutResId(), layer, false);
            layer.addView(content);
            for (int id : page.getClickToDismissIds()) {
                View target = content.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(v -> next());
                }
            }
        }
        layer.setOnClickListener(v -> next());
        parent.addView(layer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void next() {
        if (pageIndex < builder.guidePages.size() - 1) {
            pageIndex++;
            showPage();
        } else {
            remove();
        }
    }

    public void remove() {
        if (layer == null) {
            return;
        }
        parent.removeView(layer);
        layer = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /** The dimmed layer of one page, with its highlights cut out. */
    @SuppressLint("ViewConstructor")
    private static final class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB2000000);
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(),
                                Math.max(rect.width(), rect.height()) / 2, clearPaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
                        break;
                    default:
                        canvas.drawRect(rect, clearPaint);
                }
            }
        }
    }
}
