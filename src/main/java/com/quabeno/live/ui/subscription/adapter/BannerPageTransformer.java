/*
 * Scales and fades each page by its distance from an offset of 0.33, so the page a third of the
 * way in is full size and opaque. Pages more than one page away from that point are hidden.
 */
package com.quabeno.live.ui.subscription.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BannerPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // For example, a page at 0.66 has an offset of 0.33. It gets scale max(0.64, 0.67) = 0.67
        // and alpha max(0.40, 0.01) = 0.40.
        float currentPosition = position - 0.33F;
        if (currentPosition >= -1 && currentPosition <= 1) {
            float scale = Math.max(0.64f, 1 - Math.abs(currentPosition));
            float alpha = Math.max(0.40f, 1 - Math.abs(currentPosition * 3));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(alpha);
        } else {
            page.setAlpha(0);
        }
    }
}
