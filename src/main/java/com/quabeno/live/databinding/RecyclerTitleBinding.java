/*
 * Abstract binding that exposes a RecyclerView, a title TextView and a background View of one
 * layout; RecyclerTitleBindingImpl passes them in and the constructor only stores them.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
  // views
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final TextView title;
  @NonNull
  public final View background;

  /**
   * root and the observed-field count go to ViewDataBinding before the views are kept.
   */
  protected RecyclerTitleBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView recycler, TextView title, View background) {
    super(bindingComponent, root, localFieldCount);
    this.recycler = recycler;
    this.title = title;
    this.background = background;
  }
}
