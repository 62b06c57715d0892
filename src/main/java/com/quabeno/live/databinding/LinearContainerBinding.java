/*
 * Base binding type for a layout without id-bearing child views: it adds no fields and only
 * forwards its constructor arguments to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {
    protected LinearContainerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
}
