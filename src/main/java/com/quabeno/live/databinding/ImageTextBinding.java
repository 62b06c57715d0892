/*
 * Exposes four views of one layout, two ImageViews and two TextViews, as public final fields over
 * the data-binding base class; a subclass finds the views and passes them in.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final ImageView titleImage;

  /**
   * The views are stored as given, with no null check, and _localFieldCount goes to the base class
   * unchanged.
   */
  protected ImageTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, TextView tvBottom, TextView tvCenter, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.tvBottom = tvBottom;
    this.tvCenter = tvCenter;
    this.titleImage = titleImage;
  }
}
