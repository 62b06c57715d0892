/*
 * Holds direct references to the fifteen views of a gift list screen, so callers can reach them
 * without looking each one up. The views arrive once through the protected constructor and are
 * kept in final fields. A concrete subclass such as GiftListBindingImpl finds each view in the
 * inflated tree and passes them in the constructor's parameter order. Adding or reordering a view
 * therefore means changing both this parameter list and every subclass call. The class has no
 * binding logic of its own, leaving dirty tracking and rebinding to subclasses and
 * ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;
import com.quabeno.live.widget.CircleImageView;

public abstract class AbstractGiftListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final ImageView imgFill;

  @NonNull
  public final ImageView imgGiftCont;

  @NonNull
  public final ImageView imgTitleBg;

  @NonNull
  public final MultiStateView multiView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final View titleView;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCont;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses can call this constructor, and it stores each argument as given, without
   * checks.
   */
  protected AbstractGiftListBinding(DataBindingComponent _bindingComponent, View _root, int
      _localFieldCount, FrameLayout contentView, CircleImageView head, ImageView imgFill,
      ImageView imgGiftCont, ImageView imgTitleBg, MultiStateView multiView, RecyclerView recycler,
      SwipeRefreshLayout refresh, View titleView, TextView tvClick, TextView tvCoin,
      TextView tvCont, TextView tvListTitle, TextView tvName, TextView tvTitle) {
    // The base constructor has to run first. _localFieldCount tells ViewDataBinding how many
    // observable fields it tracks, and GiftListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.head = head;
    this.imgFill = imgFill;
    this.imgGiftCont = imgGiftCont;
    this.imgTitleBg = imgTitleBg;
    this.multiView = multiView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.titleView = titleView;
    this.tvClick = tvClick;
    this.tvCoin = tvCoin;
    this.tvCont = tvCont;
    this.tvListTitle = tvListTitle;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }
}
