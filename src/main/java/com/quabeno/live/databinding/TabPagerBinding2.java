/*
 * Holds a CommonTabLayout and a ViewPager as final fields, set once by a subclass through the
 * protected constructor, so callers reach both views without looking them up by id.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    protected TabPagerBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        CommonTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
