/*
 * Holds ten views as public final fields, among them a SwipeRefreshLayout, a RecyclerView and a
 * MultiStateView. A subclass finds them in its layout and sets them once through the protected
 * constructor, in this parameter order. The remaining arguments pass unchanged to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class MultiStateListBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView imageBack;

  @NonNull
  public final android.widget.ImageView imageIcon;

  @NonNull
  public final com.quabeno.live.base.recyclerview.view.MultiStateView multiStateView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.RelativeLayout quickCallLayout;

  @NonNull
  public final android.widget.RelativeLayout listTopButton;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView textView;


  /**
   * Adjacent parameters share types, as imageBack with imageIcon, quickCallLayout with
   * listTopButton, and titleView with textView. A swapped pair still compiles and silently binds
   * the wrong view, so callers must keep this order.
   */
  protected MultiStateListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout container
      , android.widget.ImageView imageBack
      , android.widget.ImageView imageIcon
      , com.quabeno.live.base.recyclerview.view.MultiStateView multiStateView
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
      , android.widget.RelativeLayout quickCallLayout
      , android.widget.RelativeLayout listTopButton
      , android.widget.TextView titleView
      , android.widget.TextView textView
      ) {
    // The fields are assigned only after ViewDataBinding's constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageBack = imageBack;
    this.imageIcon = imageIcon;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.quickCallLayout = quickCallLayout;
    this.listTopButton = listTopButton;
    this.titleView = titleView;
    this.textView = textView;
  }

}
