/*
 * Abstract binding that exposes one layout's icon ImageView as a public final field, which a
 * subclass supplies through the protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  protected IconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
