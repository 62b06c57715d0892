/*
 * Exposes twelve views of a visitor list layout as public final fields: a ConstraintLayout, two
 * RecyclerViews, six TextViews and three plain Views. The fields form two similar sets, one with
 * plain names and one prefixed with visitor, and a subclass fills both from views found by id.
 * Nothing here ties either set to data.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VisitorListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout visitorLayout;
    @NonNull
    public final RecyclerView headerRecycler;
    @NonNull
    public final TextView iLikeText;
    @NonNull
    public final TextView likeMeText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final View blackView;
    @NonNull
    public final RecyclerView visitorHeaderRecycler;
    @NonNull
    public final TextView visitorLikeMeText;
    @NonNull
    public final TextView visitorNumberText;
    @NonNull
    public final TextView visitorTotalCountText;
    @NonNull
    public final View visitorBgView;
    @NonNull
    public final View visitorBlackView;
    /**
     * Parameters pair with fields by position: recyclerView goes to visitorHeaderRecycler while
     * headerRecycler keeps its name, and the suffixed tvLikeMe2, tvNumber2 and vBlack2 go to the
     * visitor-prefixed fields.
     */
    protected VisitorListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ConstraintLayout clVisitor, RecyclerView headerRecycler, TextView tvILike
        , TextView tvLikeMe, TextView tvNumber, View vBlack, RecyclerView recyclerView
        , TextView tvLikeMe2, TextView tvNumber2, TextView tvTotalCount, View vBg
        , View vBlack2
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.visitorLayout = clVisitor;
        this.headerRecycler = headerRecycler;
        this.iLikeText = tvILike;
        this.likeMeText = tvLikeMe;
        this.numberText = tvNumber;
        this.blackView = vBlack;
        this.visitorHeaderRecycler = recyclerView;
        this.visitorLikeMeText = tvLikeMe2;
        this.visitorNumberText = tvNumber2;
        this.visitorTotalCountText = tvTotalCount;
        this.visitorBgView = vBg;
        this.visitorBlackView = vBlack2;
    }
}
