/*
 * Holds final, non-null references to twelve views of one live screen. These are a root constraint
 * layout, five image views, top and bottom linear layouts, a LiveTabLayout, a title text view, a
 * divider view and an RtlViewPager. A subclass supplies every view through the protected
 * constructor, which hands the root and field count to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.widget.tab.LiveTabLayout;

public abstract class LiveFragmentBinding2 extends ViewDataBinding {
  /**
   * This field is separate from the root view passed to super. Whether the two refer to the same
   * view depends on what the subclass passes in.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final ImageView imageViewFollow;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewVip;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LiveTabLayout liveTabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Five parameters are ImageView, so arguments swapped among them still compile and bind the
   * wrong icon view. The caller's order must match Top, Follow, Share, Close, Vip.
   */
  protected LiveFragmentBinding2(final DataBindingComponent _bindingComponent, View _root,
      final int _localFieldCount, final ConstraintLayout rootLayout,
      final ImageView imageViewTop, final ImageView imageViewFollow,
      final ImageView imageViewShare, final ImageView imageViewClose,
      final ImageView imageViewVip, final LinearLayout layoutTop , final LinearLayout layoutBottom, final LiveTabLayout liveTabLayout,
      final TextView tvTitle, final View divider, final RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageViewTop = imageViewTop;
    this.imageViewFollow = imageViewFollow;
    this.imageViewShare = imageViewShare;
    this.imageViewClose = imageViewClose;
    this.imageViewVip = imageViewVip;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.liveTabLayout = liveTabLayout;
    this.tvTitle = tvTitle;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
