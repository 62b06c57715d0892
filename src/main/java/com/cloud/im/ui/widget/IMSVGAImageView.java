/*
 * Adds no behaviour to the library's SVGAImageView; the three constructors pass straight through,
 * so it can be built in code or inflated from XML, with or without a default style attribute.
 */
package com.cloud.im.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The SVGA animation view used in the IM and app layouts.
 */
public class IMSVGAImageView extends SVGAImageView {

    public IMSVGAImageView(Context context) {
        super(context);
    }

    public IMSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMSVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
