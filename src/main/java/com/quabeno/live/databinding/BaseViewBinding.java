/*
 * Base for bindings that expose no child views; it only hands the root view and observed-field
 * count to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

    protected BaseViewBinding(DataBindingComponent bindingComponent, View root,
                              int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
