/*
 * Holds non-null references to the views of a violation-type picker: a title, a divider view, and
 * five option text views for pornography, violence, advertising, underage and other. The protected
 * constructor stores them in final fields in alphabetical order of name. vLine is a plain View;
 * the rest are TextViews.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViolationTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdvertising;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPornography;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnderage;

  @NonNull
  public final TextView tvViolence;

  @NonNull
  public final View vLine;

  protected ViolationTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvAdvertising, TextView tvOther, TextView tvPornography,
      TextView tvTitle, TextView tvUnderage, TextView tvViolence, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdvertising = tvAdvertising;
    this.tvOther = tvOther;
    this.tvPornography = tvPornography;
    this.tvTitle = tvTitle;
    this.tvUnderage = tvUnderage;
    this.tvViolence = tvViolence;
    this.vLine = vLine;
  }
}
