/*
 * Holds the typed views of a header layout around a list: a ConstraintLayout, an image, a
 * RecyclerView, a title text and a separator View. A subclass constructor sets each one once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View separator;

    /**
     * The binding's root view arrives as rootView and goes to ViewDataBinding, while the root
     * parameter fills the public root field. These are separate arguments, so the two need not be
     * the same object.
     */
    protected RecyclerHeaderBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount, ConstraintLayout root, ImageView image, RecyclerView recycler, TextView tvTitle, View separator) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.image = image;
        this.recycler = recycler;
        this.tvTitle = tvTitle;
        this.separator = separator;
    }
}
