/*
 * Holds typed references to the ten views of a payment dialog layout, so callers can reach them
 * without looking each one up by id. A subclass maps the view tree and hands every view to the
 * protected constructor. The constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding and stores each view in a final public field, so the references never
 * change after construction.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class PayDialogBinding2 extends ViewDataBinding {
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
  public final RtlViewPager payViewPager;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final ImageView viewGuide;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * The subclass must pass the arguments in exactly this order. Two parameters are RtlViewPager,
   * so swapping payViewPager and viewPager still compiles but leaves each field holding the other
   * pager.
   */
  protected PayDialogBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clContinue,
      LinearLayout dotContainer, ImageView imgClose, ImageView imgOrder,
      RtlViewPager payViewPager, SmartTabLayout tabLayout, TextView tvContinue,
      ImageView viewGuide, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clContinue = clContinue;
    this.dotContainer = dotContainer;
    this.imgClose = imgClose;
    this.imgOrder = imgOrder;
    this.payViewPager = payViewPager;
    this.tabLayout = tabLayout;
    this.tvContinue = tvContinue;
    this.viewGuide = viewGuide;
    this.viewPager = viewPager;
  }
}
