/*
 * Exposes the views of the gift panel layout as public final fields: the root ConstraintLayout, a
 * close image, a RecyclerView, an SVGA view for the title, a text view and two plain views. A
 * subclass resolves each from the inflated hierarchy. The constructor hands the root and field
 * count to ViewDataBinding before storing them.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class GiftPanelBaseBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final SVGAImageView titleSvga;
  @NonNull
  public final TextView tvText;
  @NonNull
  public final View view;
  @NonNull
  public final View viewTitle;

  /**
   * rootLayout is stored here as well, so a subclass passes the root view in as an argument rather
   * than keeping its own copy.
   */
  protected GiftPanelBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView imgClose, RecyclerView recycler, SVGAImageView titleSvga, TextView tvText, View view, View viewTitle) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.imgClose = imgClose;
    this.recycler = recycler;
    this.titleSvga = titleSvga;
    this.tvText = tvText;
    this.view = view;
    this.viewTitle = viewTitle;
  }
}
