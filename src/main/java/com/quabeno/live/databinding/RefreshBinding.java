/*
 * Abstract binding that holds five views of one layout as public final fields: a MultiStateView, a
 * RecyclerView, a SwipeRefreshLayout, a title TextView and a background View. RefreshBindingImpl
 * finds them under the root and passes them through the protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class RefreshBinding extends ViewDataBinding {
  // views
  @NonNull
  public final MultiStateView multiState;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View background;

  /**
   * Each argument is stored as passed, after ViewDataBinding has been given root and the field
   * count.
   */
  protected RefreshBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, MultiStateView multiState, RecyclerView recycler,
      SwipeRefreshLayout refreshLayout, TextView titleText, View background) {
    super(bindingComponent, root, localFieldCount);
    this.multiState = multiState;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.background = background;
  }
}
