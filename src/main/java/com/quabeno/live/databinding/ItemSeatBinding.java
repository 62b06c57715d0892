/*
 * Holds public final references to a seat item's seven views: add and mic images, a circular head
 * image, two SVGAImageView views and two text views. It also offers static inflate helpers for the
 * item_seat layout. The helpers go through DataBindingUtil, so the returned object is the binding
 * that library builds for the layout, typed as this class.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ItemSeatBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final SVGAImageView svgEmoji;

  @NonNull
  public final SVGAImageView svgSoundMonitor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  protected ItemSeatBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdd, CircleImageView imgHead, ImageView imgMic, SVGAImageView svgEmoji,
      SVGAImageView svgSoundMonitor, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.imgHead = imgHead;
    this.imgMic = imgMic;
    this.svgEmoji = svgEmoji;
    this.svgSoundMonitor = svgSoundMonitor;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Uses DataBindingUtil's default component, so callers without a custom DataBindingComponent can
   * use this form.
   */
  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    // The generic result is checked against ItemSeatBinding at this call; when attachToRoot is
    // true, the inflated view is added to a non-null root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_seat, root, attachToRoot, _bindingComponent);
  }
}
