/*
 * Abstract binding that holds the root ConstraintLayout, an ImageView and a TextView of one
 * layout, all filled in by GiftItemBindingImpl.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GiftItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView text;

  /**
   * Unlike CloseListBinding and several others here, the root ConstraintLayout is passed in and
   * exposed publicly as rootLayout instead of being kept private in the subclass.
   */
  protected GiftItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ConstraintLayout rootLayout, ImageView image,
      TextView text) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.text = text;
  }
}
