/*
 * Abstract binding that exposes four views of one layout, two ImageViews, a ProgressBar and a
 * NineLuckyPanelView, as public final fields that LuckyPanelBindingImpl fills in.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.ui.adsgetcoin.NineLuckyPanelView;

public abstract class LuckyPanelBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView closeImage;
  @NonNull
  public final ImageView topImage;
  @NonNull
  public final ProgressBar loadingProgress;
  @NonNull
  public final NineLuckyPanelView luckyPanel;

  /**
   * root goes to ViewDataBinding first, because Java requires the superclass constructor to run
   * before any field is assigned; each view is then stored.
   */
  protected LuckyPanelBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView closeImage, ImageView topImage,
      ProgressBar loadingProgress, NineLuckyPanelView luckyPanel) {
    super(bindingComponent, root, localFieldCount);
    this.closeImage = closeImage;
    this.topImage = topImage;
    this.loadingProgress = loadingProgress;
    this.luckyPanel = luckyPanel;
  }
}
