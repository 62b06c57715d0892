/*
 * Base binding keeping a CommonTabLayout and an RtlViewPager as public final fields. A subclass
 * finds both views and passes them, tab layout first, with the observed-field count forwarded to
 * ViewDataBinding. The fields stay fixed for the binding's life.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.flyco.tablayout.CommonTabLayout;

public abstract class TabLayoutPagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final RtlViewPager viewPager;
    protected TabLayoutPagerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CommonTabLayout tabLayout
        , RtlViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
