/*
 * Declares nine public final, non-null view references for a page with a title bar, a state view,
 * a refresh container and a list, plus three text views. A subclass constructor supplies all nine
 * in the parameter order below, and nothing else reads or changes them here.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class PageRefreshBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView okText;

    /**
     * Parameter order is not alphabetical. The two ConstraintLayouts come first, and the three
     * TextViews last as title, content, OK. Callers must match this order, since same-typed
     * arguments would land in the wrong field without any error.
     */
    protected PageRefreshBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout
        , ConstraintLayout titleLayout
        , ImageView imgBack
        , MultiStateView multiStateView
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , TextView titleText
        , TextView contentText
        , TextView okText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleLayout = titleLayout;
        this.imgBack = imgBack;
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.contentText = contentText;
        this.okText = okText;
    }
}
