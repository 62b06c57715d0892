/*
 * Holds non-null references to the views of a balance-record layout: a RecyclerView list and four
 * text views for title, content, balance label and balance value. A subclass finds the views and
 * passes them to the protected constructor, which stores each one once, so callers read the final
 * fields instead of looking views up by id.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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

  protected BalanceRecordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, TextView tvBalance, TextView tvBalanceValue,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
