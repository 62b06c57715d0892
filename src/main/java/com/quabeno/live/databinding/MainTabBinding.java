/*
 * Holds references to a tabbed main screen: a toolbar area with a title, a flag-fill image and an
 * SVGA view, a tab layout, a view pager, and a refresh row with an icon and text. The subclass
 * sets all twelve final fields once from mapped slots.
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
import com.quabeno.live.widget.flyco.HotTabLayout;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class MainTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgCountyFill;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final SVGAImageView svgVip;

  /**
   * An app widget mapped from tab_layout (slot 7).
   */
  @NonNull
  public final HotTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvRefresh;

  /**
   * A plain View mapped from the id view (slot 8); no widget type is assumed for it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RtlViewPager viewPager;

  protected MainTabBinding(DataBindingComponent component, View rootView, int localFieldCount,
      ConstraintLayout clTop, ImageView imgCountyFill, ImageView imgIcon, LinearLayout llContent,
      LinearLayout llRefresh, SVGAImageView svgVip, HotTabLayout tabLayout, TextView title,
      ConstraintLayout toolbarLayout, TextView tvRefresh, View view, RtlViewPager viewPager) {
    super(component, rootView, localFieldCount);
    this.clTop = clTop;
    this.imgCountyFill = imgCountyFill;
    this.imgIcon = imgIcon;
    this.llContent = llContent;
    this.llRefresh = llRefresh;
    this.svgVip = svgVip;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.tvRefresh = tvRefresh;
    this.view = view;
    this.viewPager = viewPager;
  }
}
