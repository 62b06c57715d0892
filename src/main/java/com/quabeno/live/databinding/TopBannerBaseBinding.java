/*
 * Holds the views of a top banner layout: an image, three text views and a background view. They
 * are stored as public final fields after the root and field count go to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TopBannerBaseBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView imgTop;
  @NonNull
  public final TextView tvFirst;
  @NonNull
  public final TextView tvSecond;
  @NonNull
  public final TextView tvThird;
  @NonNull
  public final View vBg;

  /**
   * tvFirst, tvSecond and tvThird share a type, so their argument order alone decides which text
   * each field reaches.
   */
  protected TopBannerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgTop, TextView tvFirst, TextView tvSecond, TextView tvThird, View vBg) {
    super(bindingComponent, root, localFieldCount);
    this.imgTop = imgTop;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.vBg = vBg;
  }
}
