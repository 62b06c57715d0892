/*
 * Holds the banner's dot container and pager as public final, non-null references, filled once by
 * the subclass constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.NoScrollViewPager;

public abstract class BannerBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout dotLayout;

    @NonNull
    public final NoScrollViewPager viewpagerBanner;

    /**
     * Parameter order is dotLayout then viewpagerBanner, and subclasses must pass views in that
     * order.
     */
    protected BannerBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout dotLayout
        , NoScrollViewPager viewpagerBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotLayout = dotLayout;
        this.viewpagerBanner = viewpagerBanner;
    }
}
