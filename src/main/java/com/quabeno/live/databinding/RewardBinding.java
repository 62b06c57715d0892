/*
 * Abstract binding that exposes six views of one layout as public final fields: a plain View, an
 * SVGAImageView, three ImageViews and a TextView. RewardBindingImpl locates them under the root
 * and hands them to the protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class RewardBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View background;
  @NonNull
  public final SVGAImageView animView;
  @NonNull
  public final ImageView closeImage;
  @NonNull
  public final ImageView bgImage;
  @NonNull
  public final ImageView rewardImage;
  @NonNull
  public final TextView rewardText;

  /**
   * The field count is passed on so ViewDataBinding knows how many observable fields to track;
   * RewardBindingImpl passes 0.
   */
  protected RewardBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View background, SVGAImageView animView,
      ImageView closeImage, ImageView bgImage, ImageView rewardImage, TextView rewardText) {
    super(bindingComponent, root, localFieldCount);
    this.background = background;
    this.animView = animView;
    this.closeImage = closeImage;
    this.bgImage = bgImage;
    this.rewardImage = rewardImage;
    this.rewardText = rewardText;
  }
}
