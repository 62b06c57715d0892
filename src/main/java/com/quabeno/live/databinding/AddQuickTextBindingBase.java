/*
 * Holds non-null references to the nine views of the quick-text layout. The subclass constructor
 * sets them once, and callers read them directly as public final fields.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AddQuickTextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView addQuickText;

    @NonNull
    public final ConstraintLayout clAdd;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final TextView edit;

    @NonNull
    public final ImageView imgAddIcon;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvTitle;

    /**
     * Receives the view whose id is view, the last mapped slot.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Parameters come in alphabetical order of the fields. The subclass must pass views in exactly
     * this order, because same-typed neighbours such as clAdd and clTop, or addQuickText and edit,
     * would swap without any cast error if misordered.
     */
    protected AddQuickTextBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView addQuickText
        , ConstraintLayout clAdd
        , ConstraintLayout clTop
        , TextView edit
        , ImageView imgAddIcon
        , ImageView imgBack
        , RecyclerView recycler
        , TextView tvTitle
        , View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addQuickText = addQuickText;
        this.clAdd = clAdd;
        this.clTop = clTop;
        this.edit = edit;
        this.imgAddIcon = imgAddIcon;
        this.imgBack = imgBack;
        this.recycler = recycler;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }
}
