/*
 * Gives typed access to a title row's image and text views. ItemTitleBindingImpl supplies image
 * from the img_click slot and titleText from the tv_title slot.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  protected ItemTitleBinding(DataBindingComponent component, View rootView, int localFieldCount, ImageView image,
      TextView titleText) {
    super(component, rootView, localFieldCount);
    this.image = image;
    this.titleText = titleText;
  }
}
