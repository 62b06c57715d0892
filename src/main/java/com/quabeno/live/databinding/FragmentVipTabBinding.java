/*
 * Holds final, non-null references to five views of one screen: a top constraint layout, a content
 * frame, an SVGA animation view, a FlycoTabLayout tab strip and an RtlViewPager. A subclass
 * locates the views and passes them to the protected constructor, which gives the root view and
 * observable-field count to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.widget.flyco.FlycoTabLayout;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentVipTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final SVGAImageView svgVip;

  @NonNull
  public final FlycoTabLayout tabLayout;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Each field is assigned once here, so the set of views cannot change after construction.
   */
  protected FragmentVipTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, FrameLayout contentView, SVGAImageView svgVip, FlycoTabLayout tabLayout,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.contentView = contentView;
    this.svgVip = svgVip;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
