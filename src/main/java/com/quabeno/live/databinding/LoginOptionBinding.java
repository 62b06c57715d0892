/*
 * Gives typed access to three text views of the included option layout. LoginBinding holds one
 * instance as deviceOption and runs its bindings from the parent's pass.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  protected LoginOptionBinding(DataBindingComponent component, View rootView, int localFieldCount,
      TextView titleText, TextView subtitleText, TextView actionText) {
    super(component, rootView, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
