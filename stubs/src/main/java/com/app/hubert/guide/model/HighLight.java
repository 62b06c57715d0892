package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * Stand-in for NewbieGuide's HighLight (not served by any registry): a view left uncovered by the
 * guide layer, as a shape grown by a padding on each side.
 */
public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;

    HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    /** The highlighted area in the coordinates of the given layer view. */
    public RectF getRectF(View layer) {
        int[] viewLocation = new int[2];
        int[] layerLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        layer.getLocationInWindow(layerLocation);
        float left = viewLocation[0] - layerLocation[0] - padding;
        float top = viewLocation[1] - layerLocation[1] - padding;
        return new RectF(left, top, left + view.getWidth() + 2 * padding, top + view.getHeight() + 2 * padding);
    }
}
