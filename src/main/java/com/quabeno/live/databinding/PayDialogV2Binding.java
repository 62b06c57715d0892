/*
 * Holds typed references to the ten views of a second payment dialog layout, with the same field
 * set as PayDialogBinding2. A subclass maps the views from the inflated tree and passes them to
 * the protected constructor. The constructor hands the binding component, root and observed-field
 * count to ViewDataBinding and keeps each view in a final public field for the life of the
 * binding.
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

public abstract class PayDialogV2Binding extends ViewDataBinding {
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
   * Argument order must be kept exactly. payViewPager and viewPager are both RtlViewPager, so a
   * swap compiles silently and binds each field to the wrong pager.
   */
  protected PayDialogV2Binding(DataBindingComponent _bindingComponent, View _root,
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
