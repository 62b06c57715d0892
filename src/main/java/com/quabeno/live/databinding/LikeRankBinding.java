/*
 * Holds typed references to the views of a like-ranking layout: a header RecyclerView, three
 * TextViews and two plain Views. A subclass resolves the actual view objects and passes them to
 * the protected constructor, which stores each one once as a final field that never changes
 * afterwards.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LikeRankBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView headerRecycler;

    @NonNull
    public final TextView likeMeText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView totalCountText;

    @NonNull
    public final View bgView;

    @NonNull
    public final View blackView;

    /**
     * View arguments arrive in field order, and the base receives the component, root and
     * local-field count unchanged.
     */
    protected LikeRankBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RecyclerView headerRecycler, TextView likeMeText, TextView numberText,
        TextView totalCountText, View bgView, View blackView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerRecycler = headerRecycler;
        this.likeMeText = likeMeText;
        this.numberText = numberText;
        this.totalCountText = totalCountText;
        this.bgView = bgView;
        this.blackView = blackView;
    }
}
