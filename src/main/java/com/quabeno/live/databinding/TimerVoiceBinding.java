/*
 * Abstract binding holding eleven views of one layout: a LinearLayout clParent, a TextView timer,
 * and sets of fields named image, voice and response. Each set has an ImageView, a second
 * ImageView suffixed Done and a TextView suffixed Progress. The protected constructor takes them
 * in alphabetical field order and stores each in a public final field. The class holds no bound
 * data of its own.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TimerVoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clParent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDone;

  @NonNull
  public final TextView imageProgress;

  @NonNull
  public final ImageView response;

  @NonNull
  public final ImageView responseDone;

  @NonNull
  public final TextView responseProgress;

  @NonNull
  public final TextView timer;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final ImageView voiceDone;

  @NonNull
  public final TextView voiceProgress;

  protected TimerVoiceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clParent, ImageView image, ImageView imageDone, TextView imageProgress,
      ImageView response, ImageView responseDone, TextView responseProgress, TextView timer,
      ImageView voice, ImageView voiceDone, TextView voiceProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.image = image;
    this.imageDone = imageDone;
    this.imageProgress = imageProgress;
    this.response = response;
    this.responseDone = responseDone;
    this.responseProgress = responseProgress;
    this.timer = timer;
    this.voice = voice;
    this.voiceDone = voiceDone;
    this.voiceProgress = voiceProgress;
  }
}
