/*
 * Abstract binding holding three views of a list layout: a SwipeRefreshLayout, a RecyclerView and
 * a MultiStateView from the app's recyclerview package. A subclass maps them and hands them to the
 * protected constructor in the order multiView, recycler, refresh.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class RefreshRecyclerBinding8 extends ViewDataBinding {
  @NonNull
  public final MultiStateView multiView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  protected RefreshRecyclerBinding8(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MultiStateView multiView, RecyclerView recycler, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiView = multiView;
    this.recycler = recycler;
    this.refresh = refresh;
  }
}
