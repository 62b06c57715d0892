/*
 * Gives typed access to a page with a top container, a back image, a done text and a list. The
 * subclass fills container from the cl_top slot, not from the root, so the root view has no field
 * here.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView doneText;

  protected RecyclerPageBinding2(DataBindingComponent component, View rootView, int localFieldCount,
      ConstraintLayout container, ImageView backImage, RecyclerView recycler, TextView doneText) {
    super(component, rootView, localFieldCount);
    this.container = container;
    this.backImage = backImage;
    this.recycler = recycler;
    this.doneText = doneText;
  }
}
