/*
 * Abstract binding holding four views of a layout: a ConstraintLayout clParent, TextViews named
 * tvTitle and tvTime, and an IMSVGAImageView from the cloud IM widget package. A subclass maps
 * these views and passes them to the protected constructor, which stores each in a public final
 * field.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.IMSVGAImageView;

public abstract class TitleTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final IMSVGAImageView svgTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  protected TitleTimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, IMSVGAImageView svgTime, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.svgTime = svgTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
