package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds references to the balance record screen: a title, the balance label and value, a content
 * text, and a list.
 */
public abstract class BalanceRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView balanceValueText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * The superclass stores the root and the field count. The five views are final and never null.
   */
  protected BalanceRecordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, TextView tvBalance, TextView tvBalanceValue,
      TextView tvContent, TextView tvTitle, TextView balanceValueText, RecyclerView recyclerView, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.balanceValueText = balanceValueText;
    this.recyclerView = recyclerView;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
