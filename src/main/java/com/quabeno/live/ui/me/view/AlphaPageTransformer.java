/*
 * Fades ViewPager pages by position: pages beyond ±1 get baseAlpha, and pages in between blend
 * linearly from baseAlpha up to full opacity at the centre.
 */
package com.quabeno.live.ui.me.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private float baseAlpha = 1.0f;
    @Override
    public void transformPage(View page, float position) {

        if (position < -1) {
            page.setAlpha(baseAlpha);
        } else if (position <= 1) {
            // Example: position -0.5 gives baseAlpha plus half of (1 - baseAlpha).
            if (position < 0)
                page.setAlpha(baseAlpha + (1.0f - baseAlpha) * (position + 1));
            else
                page.setAlpha(baseAlpha + (1.0f - baseAlpha) * (1 - position));
        } else {
            page.setAlpha(baseAlpha);
        }
    }
}
