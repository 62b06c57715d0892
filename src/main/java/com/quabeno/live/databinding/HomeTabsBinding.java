/*
 * Declares typed view references for a home screen: a view pager, a bottom navigation bar with
 * five CustomNavTab tabs, a tab background image, an indicator image, a LimitedTimeView and a
 * touch-blocking view. A subclass finds these views and passes them to the protected constructor.
 * The constructor sets up the ViewDataBinding base with the component, root and local field count,
 * then stores each view in a public final field.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CustomNavTab;
import com.quabeno.live.widget.LimitedTimeView;
import com.quabeno.live.widget.NoSlideViewPager;

public abstract class HomeTabsBinding extends ViewDataBinding {
    @NonNull
    public final LimitedTimeView limitedTime;
    @NonNull
    public final LinearLayout navigationBar;
    @NonNull
    public final ImageView tabBackground;
    @NonNull
    public final CustomNavTab homeTab;
    @NonNull
    public final CustomNavTab liveTab;
    @NonNull
    public final ImageView tabIndicator;
    @NonNull
    public final CustomNavTab heartTab;
    @NonNull
    public final CustomNavTab msgTab;
    @NonNull
    public final CustomNavTab meTab;
    @NonNull
    public final View touchBlock;
    @NonNull
    public final NoSlideViewPager viewPager;

    /**
     * Arguments are matched by position, and heartTab comes before homeTab here, unlike the field
     * order. Callers must follow this parameter list exactly or views land in the wrong fields.
     */
    protected HomeTabsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                              LimitedTimeView limitedTime, LinearLayout navigationBar, ImageView tabBackground, CustomNavTab heartTab, CustomNavTab homeTab, ImageView tabIndicator, CustomNavTab liveTab, CustomNavTab meTab, CustomNavTab msgTab, View touchBlock, NoSlideViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.limitedTime = limitedTime;
        this.navigationBar = navigationBar;
        this.tabBackground = tabBackground;
        this.homeTab = homeTab;
        this.liveTab = liveTab;
        this.tabIndicator = tabIndicator;
        this.heartTab = heartTab;
        this.msgTab = msgTab;
        this.meTab = meTab;
        this.touchBlock = touchBlock;
        this.viewPager = viewPager;
    }
}
