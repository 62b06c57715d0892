/*
 * Exposes ten views of a pager layout as public final fields over the data-binding base class: a
 * LinearLayout container, an RtlViewPager, five ImageViews and three TextViews. No inflate method
 * is declared, so instances come from a subclass that finds the views and calls the protected
 * constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;

public abstract class RtlPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imgFourth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * The views are stored as given, in parameter order. The five ImageView parameters share a type,
   * so a swapped argument compiles and points a field at the wrong view.
   */
  protected RtlPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
      ImageView imgFourth, TextView textFirst, TextView textSecond, TextView textThird,
      ImageView titleImage, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imgFourth = imgFourth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.titleImage = titleImage;
    this.viewPager = viewPager;
  }
}
