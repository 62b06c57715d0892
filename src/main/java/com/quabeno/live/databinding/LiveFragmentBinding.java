/*
 * Abstract base for a live screen's views, each a final field set once by the protected
 * constructor. The fields are a top ConstraintLayout, four ImageViews, two LinearLayouts, a
 * LiveTabLayout, a refresh TextView, a divider View and an RtlViewPager. LiveHomeFragmentBinding
 * is one subclass, and it decides which found view fills each parameter.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.widget.tab.LiveTabLayout;

public abstract class LiveFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageView imgCountyFill;
    @NonNull
    public final ImageView imgCreatHome;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final ImageView imgLocation;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llRefresh;
    @NonNull
    public final LiveTabLayout tabLayout;
    @NonNull
    public final TextView tvRefresh;
    /**
     * Typed as plain View, so whatever view carries the matched id is accepted without a narrower
     * cast.
     */
    @NonNull
    public final View viewDivider;
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Parameters are positional; the four ImageViews and two LinearLayouts share types, so a
     * swapped argument compiles but binds the wrong view.
     */
    protected LiveFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout clTop
        , ImageView imgCountyFill
        , ImageView imgCreatHome
        , ImageView imgIcon
        , ImageView imgLocation
        , LinearLayout llContent
        , LinearLayout llRefresh
        , LiveTabLayout tabLayout
        , TextView tvRefresh
        , View viewDivider
        , RtlViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.clTop = clTop;
        this.imgCountyFill = imgCountyFill;
        this.imgCreatHome = imgCreatHome;
        this.imgIcon = imgIcon;
        this.imgLocation = imgLocation;
        this.llContent = llContent;
        this.llRefresh = llRefresh;
        this.tabLayout = tabLayout;
        this.tvRefresh = tvRefresh;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }
}
