/*
 * Exposes the views of a subscription dialog layout, including two RtlViewPager pagers, a
 * SmartTabLayout, help and content text, and a FrameLayout that hosts an included layout whose own
 * ImageTextBinding is kept in subscriptionBinding. The protected constructor stores each view in a
 * public final field and registers the nested binding as contained by this one.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class SubscriptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageTextBinding subscriptionBinding;

  @NonNull
  public final RtlViewPager payViewPager;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final FrameLayout subscriptionContainer;

  protected SubscriptionDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout dotContainer, ImageView imgClose, ImageView imgTitle,
      ImageTextBinding subscriptionBinding, RtlViewPager payViewPager, SmartTabLayout tabLayout,
      TextView tvContent, TextView tvHelp, RtlViewPager viewPager,
      FrameLayout subscriptionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dotContainer = dotContainer;
    this.imgClose = imgClose;
    this.imgTitle = imgTitle;
    this.subscriptionBinding = subscriptionBinding;
    // Must run after subscriptionBinding is assigned, because it reads that field; it links the
    // included binding to this binding as its container.
    setContainedBinding(this.subscriptionBinding);
    this.payViewPager = payViewPager;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.tvHelp = tvHelp;
    this.viewPager = viewPager;
    this.subscriptionContainer = subscriptionContainer;
  }
}
