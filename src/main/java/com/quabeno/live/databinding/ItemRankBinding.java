/*
 * Holds public final references to a rank item's views: the images img1 to img3, an imgNew image,
 * two text views and a background view. A subclass constructor hands them in once, and they are
 * never reassigned.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRankBinding extends ViewDataBinding {

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View vBg;

  /**
   * The field count is passed to ViewDataBinding unchanged; this class keeps no state beyond the
   * seven views.
   */
  protected ItemRankBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView img1, ImageView img2, ImageView img3, ImageView imgNew,
      TextView tvContent, TextView tvTotal, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgNew = imgNew;
    this.tvContent = tvContent;
    this.tvTotal = tvTotal;
    this.vBg = vBg;
  }
}
