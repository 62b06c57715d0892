/*
 * Abstract binding that exposes nine views of one layout as public final fields: a CardView, a
 * LinearLayout, two ImageViews, two TextViews, a SmartTabLayout and two RtlViewPager instances.
 * The protected constructor hands root to ViewDataBinding first and then stores each view as
 * given.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CardView cardView;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ImageView closeImage;
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final RtlViewPager pager;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final SmartTabLayout tabLayout;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final RtlViewPager secondPager;

  /**
   * pager and secondPager share the type RtlViewPager, so passing them in swapped order would
   * still compile, and each field would hold the other pager.
   */
  protected TabPagerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CardView cardView, LinearLayout container, ImageView closeImage,
      ImageView backImage, RtlViewPager pager, TextView titleText,
      SmartTabLayout tabLayout, TextView subtitleText, RtlViewPager secondPager) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.closeImage = closeImage;
    this.backImage = backImage;
    this.pager = pager;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.subtitleText = subtitleText;
    this.secondPager = secondPager;
  }
}
