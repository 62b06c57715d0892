/*
 * Holds non-null references to the three text views of a report dialog: report, pull-black and
 * cancel. The protected constructor stores them in final fields, taking them in the order cancel,
 * pull-black, report.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReportDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPullBlack;

  @NonNull
  public final TextView tvReport;

  protected ReportDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvPullBlack, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvPullBlack = tvPullBlack;
    this.tvReport = tvReport;
  }
}
