/*
 * Holds final, non-null references to a MultiStateView, a RecyclerView and a SwipeRefreshLayout of
 * one list layout. The protected constructor forwards the root and field count to ViewDataBinding
 * and stores the three views.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {
  @NonNull
  public final MultiStateView multiView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The views arrive in the order multiView, recycler, refreshLayout. Each has a different type,
   * so a wrong order shows up as a compile error in the caller.
   */
  protected RecyclerRefreshBinding2(final DataBindingComponent _bindingComponent, View _root,
      final int _localFieldCount, final MultiStateView multiView, final RecyclerView recycler,
      final SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiView = multiView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }
}
