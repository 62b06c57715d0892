/*
 * Holds the top bar, back image, tab strip, divider line and right-to-left-capable pager of a
 * tabbed layout as public final fields. A subclass sets each of them once through the constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.flyco.tablayout.CommonTabLayout;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final View vLine;
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Each argument is stored as given, so a subclass must follow this parameter order when it
     * passes its mapped views.
     */
    protected AbstractTabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout clTop
            , ImageView imgBack
            , CommonTabLayout tabLayout
            , View vLine
            , RtlViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clTop = clTop;
        this.imgBack = imgBack;
        this.tabLayout = tabLayout;
        this.vLine = vLine;
        this.viewPager = viewPager;
    }
}
