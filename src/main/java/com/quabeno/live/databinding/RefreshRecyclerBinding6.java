/*
 * Holds four views as public final fields: a ConstraintLayout container, an ImageView, a
 * RecyclerView and a SwipeRefreshLayout. A subclass sets them once through the protected
 * constructor, and the remaining arguments pass unchanged to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class RefreshRecyclerBinding6 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;


  /**
   * Each parameter has a distinct type, so a subclass that passes views in the wrong order fails
   * to compile instead of binding the wrong view.
   */
  protected RefreshRecyclerBinding6(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout container
      , android.widget.ImageView image
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

}
