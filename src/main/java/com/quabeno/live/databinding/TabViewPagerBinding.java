/*
 * Abstract base holding a CommonTabLayout and a ViewPager as final fields, both assigned once by
 * the protected constructor, so a subclass supplies both views found in its layout.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

public abstract class TabViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected TabViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CommonTabLayout tabLayout
        , ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
