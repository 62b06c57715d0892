/*
 * Exposes eight views of the item_dialog_pay2 layout as public final fields, among them an
 * IMSVGAImageView and the llValue container, and builds that layout through static inflate
 * methods. The protected constructor only stores views that a subclass has found, and both inflate
 * overloads end in DataBindingUtil.inflate.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.cloud.im.ui.widget.IMSVGAImageView;

public abstract class PayDialog2Binding extends ViewDataBinding {
  @NonNull
  public final View imgBg;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final IMSVGAImageView svgPay;

  @NonNull
  public final TextView tvGiveAway;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vBg;

  /**
   * Each view must be passed in its named position, because the types alone cannot catch a swap
   * among the four TextViews.
   */
  protected PayDialog2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View imgBg, LinearLayout llValue, IMSVGAImageView svgPay, TextView tvGiveAway,
      TextView tvMoney, TextView tvSave, TextView tvValue, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.llValue = llValue;
    this.svgPay = svgPay;
    this.tvGiveAway = tvGiveAway;
    this.tvMoney = tvMoney;
    this.tvSave = tvSave;
    this.tvValue = tvValue;
    this.vBg = vBg;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true and root is not null, the
   * inflated view is added to root.
   */
  @NonNull
  public static PayDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate is generic in its return type, so its result is cast to this class
    // on return.
    return DataBindingUtil.inflate(inflater, R.layout.item_dialog_pay2, root, attachToRoot, component);
  }
}
