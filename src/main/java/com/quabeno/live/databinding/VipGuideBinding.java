/*
 * Abstract binding holding ten views of one layout as public final fields: a ConstraintLayout, a
 * FrameLayout, two ImageViews, a MultiStateView, a RecyclerView, a SwipeRefreshLayout, a
 * RelativeLayout, an SVGAImageView and a TextView. The protected constructor takes them in
 * alphabetical field order and only stores them. The subclass decides which mapped view fills each
 * parameter, so if a mismatched view has the same type, it lands in the wrong field without any
 * error.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class VipGuideBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView imgFill;

  @NonNull
  public final ImageView imgVipIcon;

  @NonNull
  public final MultiStateView multiView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlVipGuide;

  @NonNull
  public final SVGAImageView svgVip;

  @NonNull
  public final TextView tvVipGuide;

  protected VipGuideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, FrameLayout contentView, ImageView imgFill, ImageView imgVipIcon,
      MultiStateView multiView, RecyclerView recycler, SwipeRefreshLayout refresh,
      RelativeLayout rlVipGuide, SVGAImageView svgVip, TextView tvVipGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.contentView = contentView;
    this.imgFill = imgFill;
    this.imgVipIcon = imgVipIcon;
    this.multiView = multiView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.rlVipGuide = rlVipGuide;
    this.svgVip = svgVip;
    this.tvVipGuide = tvVipGuide;
  }
}
