/*
 * Abstract binding holding four views of a card layout: a CardView, a TextureView and two
 * ImageViews named imgClose and imgResume. The protected constructor takes them in alphabetical
 * field order and stores each in a public final field.
 */
package com.quabeno.live.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextureCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgResume;

  @NonNull
  public final TextureView textureFull;

  protected TextureCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView imgClose, ImageView imgResume, TextureView textureFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imgClose = imgClose;
    this.imgResume = imgResume;
    this.textureFull = textureFull;
  }
}
