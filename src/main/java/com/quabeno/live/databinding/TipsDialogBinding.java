/*
 * Holds typed references to the eight views of a tips dialog layout: texts, images and two
 * containers. A subclass passes them to the protected constructor, which forwards the binding
 * component, root and observed-field count to ViewDataBinding and keeps each view in a final
 * field.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TipsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order: frameContainer and linearContent come before
   * badgeView, and subtitleText before iconView. Callers must follow this signature, because the
   * five ImageView and TextView parameters would accept one another's arguments without a compile
   * error.
   */
  protected TipsDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ImageView arrowView, FrameLayout frameContainer, LinearLayout linearContent,
      ImageView badgeView, TextView subtitleText, ImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.arrowView = arrowView;
    this.badgeView = badgeView;
    this.frameContainer = frameContainer;
    this.iconView = iconView;
    this.linearContent = linearContent;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
