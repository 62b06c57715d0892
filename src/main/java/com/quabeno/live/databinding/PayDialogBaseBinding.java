/*
 * Declares no views and adds nothing to ViewDataBinding beyond a protected constructor that passes
 * the component, root view and local field count up. PayDialogBinding is its concrete subclass.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of the class data binding generates for layout/activity_wallet1.xml.
 * No code reads its views, so it has none.
 */
public abstract class PayDialogBaseBinding extends ViewDataBinding {
    protected PayDialogBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
