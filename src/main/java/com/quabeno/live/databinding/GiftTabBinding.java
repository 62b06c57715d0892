/*
 * Exposes the nine views of the gift tab layout as public final fields, which the constructor sets
 * once from views that a concrete subclass found by id. The set holds a CustomGiftTab strip and an
 * RtlViewPager next to header images, a content container and a refresh row with its text. Nothing
 * here links the tab strip to the pager, so callers must wire them together.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.widget.tab.CustomGiftTab;

public abstract class GiftTabBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ImageView fillImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout refreshLayout;
    @NonNull
    public final CustomGiftTab tabLayout;
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final View divider;
    @NonNull
    public final RtlViewPager viewPager;
    /**
     * Parameters map one to one onto the fields in order, each kept by reference: imgFill becomes
     * fillImage, llContent contentLayout, tvRefresh refreshText, view divider and viewpager
     * viewPager.
     */
    protected GiftTabBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ConstraintLayout topLayout, ImageView imgFill, ImageView imgIcon, LinearLayout llContent
        , LinearLayout llRefresh, CustomGiftTab tabLayout, TextView tvRefresh, View view
        , RtlViewPager viewpager
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.topLayout = topLayout;
        this.fillImage = imgFill;
        this.iconImage = imgIcon;
        this.contentLayout = llContent;
        this.refreshLayout = llRefresh;
        this.tabLayout = tabLayout;
        this.refreshText = tvRefresh;
        this.divider = view;
        this.viewPager = viewpager;
    }
}
