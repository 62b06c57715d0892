/*
 * Abstract binding for one layout that holds an ImageView, a RecyclerView, a title TextView and a
 * background View as public final fields, which CloseListBindingImpl finds under the root and
 * passes in.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CloseListBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView image;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final TextView title;
  @NonNull
  public final View background;

  /**
   * Hands root and the observed-field count to ViewDataBinding, then keeps each view so callers
   * can reach it without searching the tree.
   */
  protected CloseListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView image, RecyclerView recycler, TextView title,
      View background) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.recycler = recycler;
    this.title = title;
    this.background = background;
  }
}
