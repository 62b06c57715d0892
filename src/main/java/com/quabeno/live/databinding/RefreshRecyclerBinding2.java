/*
 * Holds non-null references to the views of a refreshable list screen: a background view, a title,
 * a SwipeRefreshLayout, a MultiStateView and a RecyclerView. The protected constructor stores each
 * view once in a final field. vBg is typed as a plain View, so only View methods are available on
 * it without a cast.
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

public abstract class RefreshRecyclerBinding2 extends ViewDataBinding {
  @NonNull
  public final MultiStateView multiView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  protected RefreshRecyclerBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MultiStateView multiView, RecyclerView recycler,
      SwipeRefreshLayout refresh, TextView tvTitle, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiView = multiView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }
}
