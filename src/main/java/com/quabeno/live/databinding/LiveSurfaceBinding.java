/*
 * Abstract binding holding nine view references from one layout as public final fields: a
 * CardView, a SurfaceView, three ImageViews, a LottieAnimationView, an SVGAImageView, a
 * LinearLayout and a TextView. A subclass passes the views to the protected constructor. Its
 * parameters run alphabetically by field name rather than in layout order, so each argument must
 * be matched by name and type.
 */
package com.quabeno.live.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class LiveSurfaceBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LottieAnimationView imgLoading;

  @NonNull
  public final ImageView imgRealBg;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final SVGAImageView svgLive;

  @NonNull
  public final TextView tvOffline;

  protected LiveSurfaceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView imgBg, ImageView imgHead, LottieAnimationView imgLoading,
      ImageView imgRealBg, LinearLayout llLive, SurfaceView surfaceView, SVGAImageView svgLive,
      TextView tvOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.imgLoading = imgLoading;
    this.imgRealBg = imgRealBg;
    this.llLive = llLive;
    this.surfaceView = surfaceView;
    this.svgLive = svgLive;
    this.tvOffline = tvOffline;
  }
}
