/*
 * Holds the timeline row's root layout and four child views as public final, non-null references,
 * set once through the constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TimeLineBindingBase extends ViewDataBinding {
    /**
     * Unlike other base classes here, the root itself is exposed as a field, and the subclass
     * reuses it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView dotCenter;

    @NonNull
    public final View progress;

    @NonNull
    public final View progressBg;

    @NonNull
    public final TextView rightLevelText;

    /**
     * Subclasses pass the root first, then dot, progress, progress background and level text. The
     * two plain View parameters must not be swapped, since no cast can detect it.
     */
    protected TimeLineBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView dotCenter
        , View progress
        , View progressBg
        , TextView rightLevelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dotCenter = dotCenter;
        this.progress = progress;
        this.progressBg = progressBg;
        this.rightLevelText = rightLevelText;
    }
}
