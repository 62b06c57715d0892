/*
 * Stores public final references to the eleven views of a location item layout, for callers to use
 * after inflation. They are a head image, several status and action images, three text views, a
 * location container and a background view. The protected constructor is called by a subclass that
 * has already found the views. It forwards the binding component, root and field count to
 * ViewDataBinding and keeps each reference.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CircleImageView;

public abstract class ItemLocationBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ImageView imStatus;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgHi;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final View vBg;

  protected ItemLocationBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLocation, ImageView imStatus, CircleImageView imgHead,
      ImageView imgHi, ImageView imgLocation, ImageView imgVideo, ImageView imgVoice,
      TextView tvContent, TextView tvLocation, TextView tvProportion, View vBg) {
    // Runs before the assignments, as Java requires of a super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocation = clLocation;
    this.imStatus = imStatus;
    this.imgHead = imgHead;
    this.imgHi = imgHi;
    this.imgLocation = imgLocation;
    this.imgVideo = imgVideo;
    this.imgVoice = imgVoice;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvProportion = tvProportion;
    this.vBg = vBg;
  }
}
