/*
 * Holds direct references to the views of the check dialog layout: a checkable row with its image
 * and text, a content area, a title, a content text, an OK text and a close image. A subclass
 * resolves each view from the inflated hierarchy and passes it in. The constructor forwards the
 * root and field count to ViewDataBinding, then stores the eight references.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckDialogBaseBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final LinearLayout checkLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final ImageView ivCheck;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvCheckText;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvOk;
  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are assigned by position, so a subclass must pass each view in its matching slot.
   * There are two LinearLayouts, two ImageViews and four TextViews, and a swapped pair of the same
   * type still compiles.
   */
  protected CheckDialogBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout checkLayout, LinearLayout contentLayout, ImageView ivCheck, ImageView ivClose, TextView tvCheckText, TextView tvContent, TextView tvOk, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.checkLayout = checkLayout;
    this.contentLayout = contentLayout;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.tvCheckText = tvCheckText;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }
}
