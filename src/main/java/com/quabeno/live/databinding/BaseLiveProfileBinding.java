/*
 * Holds the views of a video profile page: playback controls, lock overlay, avatar and country,
 * greeting and like buttons with animations, and a call button. The constructor stores each view
 * once in a public final field, and screen code reads and changes them directly.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Views of the video preview profile page (fragment_dream_video_preview).
 */
public abstract class BaseLiveProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView blur;

    @NonNull
    public final ImageView imgHi;

    @NonNull
    public final ImageView imgLike;

    /**
     * Fully qualified because CircleImageView is not imported in this file.
     */
    @NonNull
    public final com.quabeno.live.widget.CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivPause;

    @NonNull
    public final ImageView ivPlace;

    /**
     * One of two ProgressBar fields, with progress below; they are told apart only by name and
     * constructor position.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final FrameLayout lockView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout rlAvatar;

    @NonNull
    public final View statusBarView;

    /**
     * svgHi and svgLike sit alongside the static icons imgHi and imgLike, so callers can switch
     * between the animated and still versions.
     */
    @NonNull
    public final SVGAImageView svgHi;

    @NonNull
    public final SVGAImageView svgLike;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOnline;

    @NonNull
    public final TextView tvPrice;

    /**
     * A FrameLayout, so playback goes into it as a child view and not through this field.
     */
    @NonNull
    public final FrameLayout video;

    /**
     * Declared as a LinearLayout here, while the field with the same name in
     * AbstractLiveRoomBinding is an ImageView; code moved between the two has to change the type.
     */
    @NonNull
    public final LinearLayout videoCall;

    protected BaseLiveProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView back,
            ImageView blur,
            ImageView imgHi,
            ImageView imgLike,
            com.quabeno.live.widget.CircleImageView ivAvatar,
            ImageView ivCountry,
            ImageView ivLock,
            ImageView ivPause,
            ImageView ivPlace,
            ProgressBar loadingProgress,
            FrameLayout lockView,
            ProgressBar progress,
            RelativeLayout rlAvatar,
            View statusBarView,
            SVGAImageView svgHi,
            SVGAImageView svgLike,
            TextView tvChat,
            TextView tvCountry,
            TextView tvName,
            TextView tvOnline,
            TextView tvPrice,
            FrameLayout video,
            LinearLayout videoCall) {
        // Twenty-three views are stored in parameter order with no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.blur = blur;
        this.imgHi = imgHi;
        this.imgLike = imgLike;
        this.ivAvatar = ivAvatar;
        this.ivCountry = ivCountry;
        this.ivLock = ivLock;
        this.ivPause = ivPause;
        this.ivPlace = ivPlace;
        this.loadingProgress = loadingProgress;
        this.lockView = lockView;
        this.progress = progress;
        this.rlAvatar = rlAvatar;
        this.statusBarView = statusBarView;
        this.svgHi = svgHi;
        this.svgLike = svgLike;
        this.tvChat = tvChat;
        this.tvCountry = tvCountry;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
        this.tvPrice = tvPrice;
        this.video = video;
        this.videoCall = videoCall;
    }
}
