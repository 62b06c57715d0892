/*
 * Exposes the views of a tab page layout as public final fields: a back image, a content
 * RelativeLayout, the root RelativeLayout, a TabLayout and a ViewPager. The subclass resolves each
 * one, and the constructor forwards the root and field count to ViewDataBinding before storing
 * them.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPageBaseBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final RelativeLayout rlContent;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;

  /**
   * rlContent and rootLayout are both RelativeLayout, so a wrong argument order would swap the two
   * references without any compile error.
   */
  protected TabPageBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgBack, RelativeLayout rlContent, RelativeLayout rootLayout, TabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.imgBack = imgBack;
    this.rlContent = rlContent;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
