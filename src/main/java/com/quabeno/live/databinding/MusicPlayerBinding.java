/*
 * Declares thirteen public final view references for a music player layout: the root
 * ConstraintLayout, navigation images, loop, list, play and status images, a SeekBar, a track-name
 * label and two plain views. The constructor forwards the binding component, the root View and the
 * local field count to ViewDataBinding, then copies each remaining argument into its field. Unlike
 * the other bindings here, the root layout is exposed as a public field, and subclasses fill it
 * from its own constructor parameter.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MusicPlayerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imgBefore;
    @NonNull
    public final ImageView imgDown;
    @NonNull
    public final ImageView imgList;
    @NonNull
    public final ImageView imgLoop;
    @NonNull
    public final ImageView imgNext;
    @NonNull
    public final ImageView imgStart;
    @NonNull
    public final ImageView imgStatus;
    @NonNull
    public final ImageView imgUp;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvMusicName;
    @NonNull
    public final View vBg;
    @NonNull
    public final View vClick;

    /**
     * Two roots arrive: root, a View, goes to ViewDataBinding, and rootLayout, a ConstraintLayout,
     * is stored in the public root field. Inside the constructor the parameter root shadows the
     * field, which is why the field is written from rootLayout.
     */
    protected MusicPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imgBefore
        , ImageView imgDown
        , ImageView imgList
        , ImageView imgLoop
        , ImageView imgNext
        , ImageView imgStart
        , ImageView imgStatus
        , ImageView imgUp
        , SeekBar seekBar
        , TextView tvMusicName
        , View vBg
        , View vClick
    ) {
        // The superclass is initialized before any field is assigned. MusicPlayerBindingImpl
        // passes 0 observable fields.
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        // Assignments are positional. The eight ImageView parameters share one type, so passing
        // them in the wrong order still compiles but swaps the controls.
        this.imgBefore = imgBefore;
        this.imgDown = imgDown;
        this.imgList = imgList;
        this.imgLoop = imgLoop;
        this.imgNext = imgNext;
        this.imgStart = imgStart;
        this.imgStatus = imgStatus;
        this.imgUp = imgUp;
        this.seekBar = seekBar;
        this.tvMusicName = tvMusicName;
        this.vBg = vBg;
        this.vClick = vClick;
    }

}
