/*
 * Holds non-null references to the views of a confirm dialog. These are a title, content text, a
 * balance row made of a ConstraintLayout with a label and a value, and confirm and cancel text
 * views. The protected constructor stores each view once, as a subclass found it.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding4 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in field order. A subclass must pass each view in the matching position,
   * because all but the first are TextViews and a swap would still compile.
   */
  protected ConfirmDialogBinding4(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBalance, TextView tvBalance,
      TextView tvBalanceValue, TextView tvCancel, TextView tvConfirm, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBalance = clBalance;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
