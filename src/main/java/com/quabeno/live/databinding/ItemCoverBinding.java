/*
 * Declares public final references to eleven views of a cover item layout: a blur view, a card,
 * several images, a lock frame, a head container, an online marker and a ConstraintLayout. Callers
 * use them after inflation. Subclasses find the views and pass them in. This class only stores
 * them and forwards the component, root and observable field count to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CircleImageView;
import com.quabeno.live.widget.blur.RealtimeBlurView;

public abstract class ItemCoverBinding extends ViewDataBinding {

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final CardView coverParent;

  @NonNull
  public final ImageView imgClick;

  @NonNull
  public final ImageView imgGoBg;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ConstraintLayout videoCallLayout;

  @NonNull
  public final FrameLayout lockView;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final View viewOnline;

  protected ItemCoverBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurView, CardView coverParent, ImageView imgClick,
      ImageView imgGoBg, CircleImageView imgHead, ImageView ivCover, ImageView ivLock,
      ConstraintLayout videoCallLayout, FrameLayout lockView, RelativeLayout rlHead,
      View viewOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.coverParent = coverParent;
    this.imgClick = imgClick;
    this.imgGoBg = imgGoBg;
    this.imgHead = imgHead;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.videoCallLayout = videoCallLayout;
    this.lockView = lockView;
    this.rlHead = rlHead;
    this.viewOnline = viewOnline;
  }
}
