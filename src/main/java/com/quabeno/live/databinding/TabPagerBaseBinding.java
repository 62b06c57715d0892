/*
 * Exposes the views of a paged tab layout: a close image, a FlycoTabLayout, a background view and
 * a NoSlideViewPager. Each is a public final field, set once by the constructor after
 * ViewDataBinding receives the root and field count.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.NoSlideViewPager;
import com.quabeno.live.widget.flyco.FlycoTabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView close;
  @NonNull
  public final FlycoTabLayout tabLayout;
  @NonNull
  public final View vBg;
  @NonNull
  public final NoSlideViewPager viewPager;

  protected TabPagerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView close, FlycoTabLayout tabLayout, View vBg, NoSlideViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.close = close;
    this.tabLayout = tabLayout;
    this.vBg = vBg;
    this.viewPager = viewPager;
  }
}
