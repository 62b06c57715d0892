/*
 * Holds the rating dialog's widgets as public final fields, set once by the protected constructor
 * after it passes the root and observed-field count to ViewDataBinding. Callers reach the views
 * directly through these fields, and the class binds no data itself.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RatingDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgN1;

  @NonNull
  public final ImageView imgN2;

  @NonNull
  public final ImageView imgN3;

  @NonNull
  public final ImageView imgN4;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Six of the parameters are ImageView and three are TextView, so a subclass that passes slots
   * out of order fills the wrong field without any error.
   */
  protected RatingDialogBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ImageView imgCancel, ImageView imgN1, ImageView imgN2, ImageView imgN3,
      ImageView imgN4, ImageView imgOk, TextView text1, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.imgCancel = imgCancel;
    this.imgN1 = imgN1;
    this.imgN2 = imgN2;
    this.imgN3 = imgN3;
    this.imgN4 = imgN4;
    this.imgOk = imgOk;
    this.text1 = text1;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }
}
