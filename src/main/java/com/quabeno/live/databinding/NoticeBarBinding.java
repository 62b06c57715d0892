/*
 * Holds final, non-null references to seven views of a notice bar: three image views, a
 * RelativeLayout content area, a HotTabLayout, a tips text view and a plain androidx ViewPager. A
 * subclass passes them into the protected constructor, which forwards the root and field count to
 * ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.widget.flyco.HotTabLayout;

public abstract class NoticeBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final android.widget.RelativeLayout notifyContent;

  @NonNull
  public final HotTabLayout tabLayout;

  @NonNull
  public final TextView tvTips;

  /**
   * The field is typed as the plain androidx ViewPager, so only its API is available here without
   * a cast.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Three parameters are ImageView. Their positional order must be alert, close, location to match
   * the fields.
   */
  protected NoticeBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAlert, ImageView imgClose, ImageView imgLocation,
      android.widget.RelativeLayout notifyContent, HotTabLayout tabLayout, TextView tvTips,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlert = imgAlert;
    this.imgClose = imgClose;
    this.imgLocation = imgLocation;
    this.notifyContent = notifyContent;
    this.tabLayout = tabLayout;
    this.tvTips = tvTips;
    this.viewPager = viewPager;
  }
}
