/*
 * Holds the eight views of the live home screen as public final, non-null references, assigned
 * once through the constructor in alphabetical field order.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.widget.tab.LiveTabLayout;

public abstract class LiveHomeBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imgLiveIcon;

    @NonNull
    public final ImageView imgRankListPlay;

    @NonNull
    public final RecyclerView recyclerNationHeard;

    @NonNull
    public final ConstraintLayout rlQuickLive;

    @NonNull
    public final LiveTabLayout tabLayout;

    /**
     * Receives the view with id title, which is a ConstraintLayout container rather than a text
     * view.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final View vBlack;

    @NonNull
    public final RtlViewPager viewpager;

    /**
     * Subclasses must pass views in this order. The two ImageViews and the two ConstraintLayouts
     * would swap silently if misordered, because the casts cannot catch it.
     */
    protected LiveHomeBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgLiveIcon
        , ImageView imgRankListPlay
        , RecyclerView recyclerNationHeard
        , ConstraintLayout rlQuickLive
        , LiveTabLayout tabLayout
        , ConstraintLayout titleLayout
        , View vBlack
        , RtlViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLiveIcon = imgLiveIcon;
        this.imgRankListPlay = imgRankListPlay;
        this.recyclerNationHeard = recyclerNationHeard;
        this.rlQuickLive = rlQuickLive;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.vBlack = vBlack;
        this.viewpager = viewpager;
    }
}
