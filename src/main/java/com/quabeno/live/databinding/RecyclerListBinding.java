/*
 * Holds the typed views of a list layout: a root ConstraintLayout, an inner commonLayout, a
 * RecyclerView, and tvOk and tvTitle texts. A subclass constructor sets each one once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout commonLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;

    /**
     * rootView goes to ViewDataBinding, while root fills the public field. The subclass in this
     * package passes the same slot-0 view for both.
     */
    protected RecyclerListBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount, ConstraintLayout root, ConstraintLayout commonLayout, RecyclerView recycler, TextView tvOk, TextView tvTitle) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.commonLayout = commonLayout;
        this.recycler = recycler;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }
}
