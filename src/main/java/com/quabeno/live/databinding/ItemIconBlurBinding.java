/*
 * Holds public final references to a ConstraintLayout root and two CircleImageView views, blurView
 * and imgIcon, which a subclass sets once through the protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CircleImageView;

public abstract class ItemIconBlurBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView blurView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView imgIcon;

  /**
   * rootLayout is a public field here, so subclasses and callers share this one reference to the
   * root instead of keeping their own.
   */
  protected ItemIconBlurBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView blurView, ConstraintLayout rootLayout,
      CircleImageView imgIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.rootLayout = rootLayout;
    this.imgIcon = imgIcon;
  }
}
