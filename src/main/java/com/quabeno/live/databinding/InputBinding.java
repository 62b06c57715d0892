/*
 * Abstract binding that exposes a single IMInputView of its layout, supplied by InputBindingImpl
 * through the protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.input.IMInputView;

public abstract class InputBinding extends ViewDataBinding {
  // views
  @NonNull
  public final IMInputView inputView;

  /**
   * Stores the view once ViewDataBinding has been set up with root.
   */
  protected InputBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, IMInputView inputView) {
    super(bindingComponent, root, localFieldCount);
    this.inputView = inputView;
  }
}
