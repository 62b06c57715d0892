/*
 * Holds a video call layout's three included sub-bindings, a loading spinner, and texture and
 * surface views as public final fields. The constructor stores each included binding and registers
 * it with setContainedBinding, which sets this binding as the container of the included layouts.
 */
package com.quabeno.live.databinding;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class VideoLiveBindingBase extends ViewDataBinding {
  @NonNull
  public final CallingBinding toolbarInclude;

  @NonNull
  public final FreeCallBinding controlsInclude;

  @NonNull
  public final CallAcceptBinding overlayInclude;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final SurfaceView surfaceView;

  protected VideoLiveBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CallingBinding toolbarInclude, FreeCallBinding controlsInclude, CallAcceptBinding overlayInclude,
      SpinKitView loadingView, TextureView textureView, SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    // Each include is registered as soon as it is stored. The spinner and the two video views
    // below are plain views and need no registration.
    setContainedBinding(this.toolbarInclude);
    this.controlsInclude = controlsInclude;
    setContainedBinding(this.controlsInclude);
    this.overlayInclude = overlayInclude;
    setContainedBinding(this.overlayInclude);
    this.loadingView = loadingView;
    this.textureView = textureView;
    this.surfaceView = surfaceView;
  }
}
