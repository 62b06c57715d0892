/*
 * Holds typed references to a video dialog layout's FixedTextureVideoView, background and title
 * images, title and summary text, two RtlViewPager pagers, a SmartTabLayout, a dot container and a
 * close image. A subclass finds the views, and the protected constructor stores each one in a
 * public final field; this layout has no CardView field.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.widget.FixedTextureVideoView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class VideoDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageView imgViewBg;

  @NonNull
  public final RtlViewPager payViewPager;

  @NonNull
  public final TextView summary;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final FixedTextureVideoView videoView;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Three ImageView, two TextView and two RtlViewPager parameters share types, so the caller's
   * argument order must match this order exactly.
   */
  protected VideoDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dotContainer, ImageView imgClose, ImageView imgTitle, ImageView imgViewBg,
      RtlViewPager payViewPager, TextView summary, SmartTabLayout tabLayout, TextView title,
      FixedTextureVideoView videoView, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotContainer = dotContainer;
    this.imgClose = imgClose;
    this.imgTitle = imgTitle;
    this.imgViewBg = imgViewBg;
    this.payViewPager = payViewPager;
    this.summary = summary;
    this.tabLayout = tabLayout;
    this.title = title;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }
}
