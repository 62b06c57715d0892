/*
 * Holds typed references to a dialog layout built around a RecyclerView, with background, divider
 * and close views. A subclass passes each view to the protected constructor, which forwards the
 * binding component, root and observed-field count to ViewDataBinding and stores the views in
 * final fields that never change.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDialogBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  /**
   * Argument order must match exactly. vBg and vLine are both plain View, so swapping them
   * compiles but binds each field to the other view.
   */
  protected RecyclerDialogBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView imgBg, ImageView imgClose,
      RecyclerView recycler, View vBg, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.recycler = recycler;
    this.vBg = vBg;
    this.vLine = vLine;
  }
}
