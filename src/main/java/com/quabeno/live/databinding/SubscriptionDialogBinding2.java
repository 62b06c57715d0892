/*
 * Holds typed references to a subscription dialog layout: its views, a FrameLayout, and a nested
 * ImageTextBinding for an included layout. A subclass passes everything to the protected
 * constructor, which forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores each reference in a final field. The nested binding is registered as
 * contained as soon as its field is set, so rebinds it requests go through this binding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class SubscriptionDialogBinding2 extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContinue;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final ImageView imgTitle;

  /**
   * This field holds a binding object, not a view; the included layout's views are reached through
   * it.
   */
  @NonNull
  public final ImageTextBinding subscriptionView;

  @NonNull
  public final RtlViewPager payViewPager;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvViewBonus;

  @NonNull
  public final ImageView viewGuide;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The subclass must keep this argument order. Several types repeat (four TextView-like fields,
   * four ImageView, two RtlViewPager), so a misplaced argument still compiles but binds the wrong
   * view.
   */
  protected SubscriptionDialogBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clContinue,
      LinearLayout dotContainer, ImageView imgClose, ImageView imgOrder, ImageView imgTitle,
      ImageTextBinding subscriptionView, RtlViewPager payViewPager, SmartTabLayout tabLayout,
      AppCompatTextView tvContent, TextView tvContinue, TextView tvHelp, TextView tvViewBonus,
      ImageView viewGuide, RtlViewPager viewPager, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clContinue = clContinue;
    this.dotContainer = dotContainer;
    this.imgClose = imgClose;
    this.imgOrder = imgOrder;
    this.imgTitle = imgTitle;
    this.subscriptionView = subscriptionView;
    // Registers the nested binding as contained by this one, so its rebind requests are routed
    // here. It relies on subscriptionView already being assigned on the line above.
    setContainedBinding(this.subscriptionView);
    this.payViewPager = payViewPager;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvHelp = tvHelp;
    this.tvViewBonus = tvViewBonus;
    this.viewGuide = viewGuide;
    this.viewPager = viewPager;
    this.frameLayout = frameLayout;
  }
}
