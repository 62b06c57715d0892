/*
 * Holds non-null references to the views of a withdraw dialog. These are a title, a value row (a
 * LinearLayout with a value text view), a balance row (a ConstraintLayout with label and value
 * text views), and confirm and cancel text views. The protected constructor stores all eight in
 * final fields, taking them in alphabetical order of name.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WithdrawDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  protected WithdrawDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBalance, LinearLayout llValue, TextView tvBalance,
      TextView tvBalanceValue, TextView tvCancel, TextView tvConfirm, TextView tvTitle,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBalance = clBalance;
    this.llValue = llValue;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }
}
