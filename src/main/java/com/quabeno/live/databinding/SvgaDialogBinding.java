/*
 * Holds non-null references to the views of a dialog whose background is an SVGAImageView inside a
 * ConstraintLayout. A second ConstraintLayout holds the content, OK and cancel text views. The
 * protected constructor stores the six views in final fields in the order it receives them.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commonLayout;

  @NonNull
  public final ConstraintLayout svgBgLayout;

  @NonNull
  public final SVGAImageView svgBg;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView okText;

  protected SvgaDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commonLayout, ConstraintLayout svgBgLayout,
      SVGAImageView svgBg, TextView cancelText, TextView contentText, TextView okText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonLayout = commonLayout;
    this.svgBgLayout = svgBgLayout;
    this.svgBg = svgBg;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.okText = okText;
  }
}
