/*
 * Holds typed references to the thirteen views of a payment-method dialog layout, including a
 * payment-method row with its own image, text and arrow. A subclass maps the inflated tree and
 * passes each view to the protected constructor. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding and stores the views in final public fields
 * that never change afterwards.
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

public abstract class PaymentMethodDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContinue;

  @NonNull
  public final ConstraintLayout clPaymentMethod;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final RtlViewPager payViewPager;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final ImageView viewGuide;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * The subclass must pass views in exactly this order. Several parameters share a type (two
   * ConstraintLayout, five ImageView, two TextView, two RtlViewPager), so a misplaced argument
   * still compiles but wires a field to the wrong view.
   */
  protected PaymentMethodDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clContinue,
      ConstraintLayout clPaymentMethod, LinearLayout dotContainer, ImageView imgArrow,
      ImageView imgClose, ImageView imgOrder, ImageView imgPayment, RtlViewPager payViewPager,
      TextView tvChannelName, TextView tvContinue, ImageView viewGuide, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clContinue = clContinue;
    this.clPaymentMethod = clPaymentMethod;
    this.dotContainer = dotContainer;
    this.imgArrow = imgArrow;
    this.imgClose = imgClose;
    this.imgOrder = imgOrder;
    this.imgPayment = imgPayment;
    this.payViewPager = payViewPager;
    this.tvChannelName = tvChannelName;
    this.tvContinue = tvContinue;
    this.viewGuide = viewGuide;
    this.viewPager = viewPager;
  }
}
