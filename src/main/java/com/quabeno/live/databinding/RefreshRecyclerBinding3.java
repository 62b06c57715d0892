/*
 * Holds final, non-null references to a RecyclerView and a SwipeRefreshLayout. The protected
 * constructor forwards the root and field count to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshRecyclerBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The recycler comes before refreshLayout. Their types differ, so a swapped call fails to
   * compile.
   */
  protected RefreshRecyclerBinding3(final DataBindingComponent _bindingComponent, View _root,
      final int _localFieldCount, final RecyclerView recycler,
      final SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }
}
