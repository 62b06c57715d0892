/*
 * Exposes nine views of the item_dialog_pay layout as public final fields: tvProportion plus the
 * same eight views the pay2 binding holds. Static inflate methods build that layout. The
 * constructor only stores the views a subclass found, and both inflate overloads end in
 * DataBindingUtil.inflate with R.layout.item_dialog_pay.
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

public abstract class PayDialogBinding3 extends ViewDataBinding {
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
  public final TextView tvProportion;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vBg;

  /**
   * Parameters follow field order, with tvProportion sixth, between tvMoney and tvSave. The five
   * TextViews share a type, so a swapped argument still compiles.
   */
  protected PayDialogBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View imgBg, LinearLayout llValue, IMSVGAImageView svgPay, TextView tvGiveAway,
      TextView tvMoney, TextView tvProportion, TextView tvSave, TextView tvValue, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.llValue = llValue;
    this.svgPay = svgPay;
    this.tvGiveAway = tvGiveAway;
    this.tvMoney = tvMoney;
    this.tvProportion = tvProportion;
    this.tvSave = tvSave;
    this.tvValue = tvValue;
    this.vBg = vBg;
  }

  @NonNull
  public static PayDialogBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayDialogBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The generic result of DataBindingUtil.inflate is cast to PayDialogBinding3 on return, so the
    // layout must map to a binding of this type.
    return DataBindingUtil.inflate(inflater, R.layout.item_dialog_pay, root, attachToRoot, component);
  }
}
