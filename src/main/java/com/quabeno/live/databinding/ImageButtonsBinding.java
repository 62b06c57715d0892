/*
 * Holds typed, non-null references to a layout's root constraint container and its two image
 * views. The subclass constructor fills them once, after the base class has received the
 * component, root view and local field count.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView keepImage;

  protected ImageButtonsBinding(DataBindingComponent component, View rootView, int localFieldCount,
      ConstraintLayout container, ImageView closeImage, ImageView keepImage) {
    super(component, rootView, localFieldCount);
    this.container = container;
    this.closeImage = closeImage;
    this.keepImage = keepImage;
  }
}
