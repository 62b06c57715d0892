/*
 * Holds the confirm layout's cancel and delete text views as public final fields, which a subclass
 * fills once through the protected constructor after passing the root and observed-field count to
 * ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBindingBase2 extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView deleteButton;

  protected ConfirmDialogBindingBase2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
  }
}
