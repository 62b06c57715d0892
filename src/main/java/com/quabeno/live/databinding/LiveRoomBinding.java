/*
 * Declares the views of a live room layout: three nested bindings for included layouts, a
 * background image, a SpinKitView loading spinner, a TextureView and a SurfaceView. The protected
 * constructor stores each view. After storing each nested binding, it calls setContainedBinding so
 * that binding is linked to this one as its container.
 */
package com.quabeno.live.databinding;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class LiveRoomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final CallingBinding passiveCallingInclude;
    @NonNull
    public final IncludeVideoCallingBinding callingInclude;
    @NonNull
    public final CallAcceptBinding connectedInclude;
    @NonNull
    public final SpinKitView loading;
    @NonNull
    public final TextureView fullTexture;
    @NonNull
    public final SurfaceView videoView;

    protected LiveRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                              ImageView background, CallingBinding passiveCallingInclude, IncludeVideoCallingBinding callingInclude, CallAcceptBinding connectedInclude, SpinKitView loading, TextureView fullTexture, SurfaceView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.passiveCallingInclude = passiveCallingInclude;
        // Linking the child here routes the child's rebind requests through this containing
        // binding.
        setContainedBinding(this.passiveCallingInclude);
        this.callingInclude = callingInclude;
        setContainedBinding(this.callingInclude);
        this.connectedInclude = connectedInclude;
        setContainedBinding(this.connectedInclude);
        this.loading = loading;
        this.fullTexture = fullTexture;
        this.videoView = videoView;
    }
}
