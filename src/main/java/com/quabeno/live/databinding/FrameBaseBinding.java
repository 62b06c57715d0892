/*
 * Abstract base holding a single FrameLayout field, set by the protected constructor;
 * FrameContainerBinding passes the root view itself as that FrameLayout.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    protected FrameBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
