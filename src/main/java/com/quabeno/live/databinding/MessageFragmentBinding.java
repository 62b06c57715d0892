/*
 * Abstract binding that stores public, final references to seven views of one inflated layout,
 * including a FlycoTabLayout and an RtlViewPager, all handed in by a subclass through the
 * protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.widget.flyco.FlycoTabLayout;

public abstract class MessageFragmentBinding
  extends ViewDataBinding
{
  @NonNull
  public final View dividerView;
  @NonNull
  public final ImageView imgLeft;
  @NonNull
  public final ImageView imgRight;
  @NonNull
  public final View lineView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final FlycoTabLayout tabLayout;
  @NonNull
  public final RtlViewPager viewPager;
  
  /**
   * The parameters come in a different order from the field declarations, with imgLeft first and
   * viewPager last, so a subclass must pass views in this order, not in field order.
   */
  protected MessageFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgLeft, ImageView imgRight, FlycoTabLayout tabLayout, ConstraintLayout rootLayout, View lineView, View dividerView, RtlViewPager viewPager)
  {
    super(bindingComponent, root, localFieldCount);
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.tabLayout = tabLayout;
    this.rootLayout = rootLayout;
    this.lineView = lineView;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }
}
