/*
 * Holds the typed views of a content item layout: a parent ConstraintLayout, an icon image, and
 * three TextViews (tvSingleTitle, tvSingleContent and tvMultiContent). A subclass passes each one
 * in once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MultiContentItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView tvMultiContent;
    @NonNull
    public final TextView tvSingleContent;
    @NonNull
    public final TextView tvSingleTitle;

    /**
     * A subclass calls this after it locates the views. Each field is final, so the binding keeps
     * these exact views.
     */
    protected MultiContentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout clParent, ImageView imgIcon, TextView tvMultiContent, TextView tvSingleContent, TextView tvSingleTitle) {
        super(bindingComponent, root, localFieldCount);
        this.clParent = clParent;
        this.imgIcon = imgIcon;
        this.tvMultiContent = tvMultiContent;
        this.tvSingleContent = tvSingleContent;
        this.tvSingleTitle = tvSingleTitle;
    }
}
