/*
 * Holds public references to a dialog layout's root and inner ConstraintLayouts, an SVGAImageView
 * background, and title, content, cancel and OK text views. Here rootLayout is a public field, so
 * callers can reach the root directly. The protected constructor assigns each field from views a
 * subclass has found.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout commonLayout;

  @NonNull
  public final SVGAImageView svgBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvCancel, tvContent, tvOk and tvTitle all share the TextView type, so swapping them still
   * compiles.
   */
  protected SvgDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout commonLayout, SVGAImageView svgBg, TextView tvCancel,
      TextView tvContent, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.commonLayout = commonLayout;
    this.svgBg = svgBg;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }
}
