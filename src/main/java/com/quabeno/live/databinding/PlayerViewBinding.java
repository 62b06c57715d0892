/*
 * Declares three views as public final fields: a LinearLayout container, an ImageView icon and an
 * RtlViewPager. The protected constructor sets up the ViewDataBinding base with the component,
 * root and local field count, then assigns them.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;

public abstract class PlayerViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RtlViewPager viewPager;

    protected PlayerViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout container, ImageView icon, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.viewPager = viewPager;
    }
}
