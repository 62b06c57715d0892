/*
 * Holds the two typed views of a container layout, a ConstraintLayout and an ImageView, which a
 * subclass resolves from the inflated tree and passes in once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView image;

    /**
     * Both references are final and are set only here.
     */
    protected ContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout container, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
    }
}
