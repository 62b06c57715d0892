/*
 * Exposes sixteen views of the item_dialog_subscription_pay2 layout as public final fields: clSave
 * as a ConstraintLayout, seven TextViews, and eight plain Views. The plain Views are imgSelected,
 * imgUnselected, two anchors, three backgrounds and vLine. Static inflate methods build the layout
 * through DataBindingUtil.inflate, and the protected constructor only stores the views a subclass
 * found.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class SubscriptionPay2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final View imgSelected;

  @NonNull
  public final View imgSelectedAnchor;

  @NonNull
  public final View imgUnselected;

  @NonNull
  public final TextView tvFreeDay;

  @NonNull
  public final TextView tvGiveAway;

  @NonNull
  public final TextView tvMeanMonths;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvMonthsContent;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View vDefaultBg;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final View vTopBg2;

  @NonNull
  public final View vTopBg2Anchor;

  /**
   * Parameters run in alphabetical order of field name. The eight View parameters share a type, as
   * do the seven TextView parameters, so a swapped argument still compiles.
   */
  protected SubscriptionPay2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSave, View imgSelected, View imgSelectedAnchor, View imgUnselected,
      TextView tvFreeDay, TextView tvGiveAway, TextView tvMeanMonths, TextView tvMonths,
      TextView tvMonthsContent, TextView tvSave, TextView tvTotal, View vDefaultBg, View vLine,
      View vTopBg, View vTopBg2, View vTopBg2Anchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSave = clSave;
    this.imgSelected = imgSelected;
    this.imgSelectedAnchor = imgSelectedAnchor;
    this.imgUnselected = imgUnselected;
    this.tvFreeDay = tvFreeDay;
    this.tvGiveAway = tvGiveAway;
    this.tvMeanMonths = tvMeanMonths;
    this.tvMonths = tvMonths;
    this.tvMonthsContent = tvMonthsContent;
    this.tvSave = tvSave;
    this.tvTotal = tvTotal;
    this.vDefaultBg = vDefaultBg;
    this.vLine = vLine;
    this.vTopBg = vTopBg;
    this.vTopBg2 = vTopBg2;
    this.vTopBg2Anchor = vTopBg2Anchor;
  }

  @NonNull
  public static SubscriptionPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The generic result of DataBindingUtil.inflate is cast to SubscriptionPay2Binding on return.
    // The view is added to root only when attachToRoot is true and root is not null.
    return DataBindingUtil.inflate(inflater, R.layout.item_dialog_subscription_pay2, root, attachToRoot, component);
  }
}
