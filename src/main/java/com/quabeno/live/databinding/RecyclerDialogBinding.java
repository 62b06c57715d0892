/*
 * Holds public references to a dialog's title text, close image and MaxHeightRecyclerView,
 * assigned once by the protected constructor from views a subclass has already found.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.MaxHeightRecyclerView;

public abstract class RecyclerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MaxHeightRecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in close, recycler, title order, which differs from the order of the layout's
   * ID slots.
   */
  protected RecyclerDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, MaxHeightRecyclerView recycler, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }
}
