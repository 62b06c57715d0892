/*
 * Abstract binding that exposes a layout's ImageView imgBg and TextView tvView as public final
 * fields, filled by a subclass through the protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvView;

  protected ImageTextBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, TextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.tvView = tvView;
  }
}
