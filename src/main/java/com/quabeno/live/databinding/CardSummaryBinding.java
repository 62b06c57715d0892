/*
 * Holds typed references to the views of a card layout: a title image, title and summary text, two
 * RtlViewPager pagers, a SmartTabLayout, a dot container and a close image. A concrete subclass
 * finds the views and passes them to the protected constructor, which stores each one in a public
 * final field so callers reach them without lookups.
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

public abstract class CardSummaryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RtlViewPager payViewPager;

  @NonNull
  public final TextView summary;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Callers must pass the views in exactly this parameter order; the two RtlViewPager and the two
   * TextView parameters share types, so a swapped pair still compiles.
   */
  protected CardSummaryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout dotContainer, ImageView imgClose, ImageView imgTitle,
      RtlViewPager payViewPager, TextView summary, SmartTabLayout tabLayout, TextView title,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dotContainer = dotContainer;
    this.imgClose = imgClose;
    this.imgTitle = imgTitle;
    this.payViewPager = payViewPager;
    this.summary = summary;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }
}
