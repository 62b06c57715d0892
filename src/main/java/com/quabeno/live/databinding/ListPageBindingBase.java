/*
 * Holds the list page's six views as public final, non-null references. The subclass constructor
 * sets them once, in alphabetical order of the field names.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class ListPageBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final MultiStateView multiView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refresh;

    /**
     * Arguments must arrive in this exact order. Views of different types would fail the subclass
     * casts, but a reordered argument list would put them in the wrong fields.
     */
    protected ListPageBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTop
        , FrameLayout contentView
        , ImageView imgBack
        , MultiStateView multiView
        , RecyclerView recycler
        , SwipeRefreshLayout refresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.contentView = contentView;
        this.imgBack = imgBack;
        this.multiView = multiView;
        this.recycler = recycler;
        this.refresh = refresh;
    }
}
