/*
 * Provides a view-less abstract binding type whose protected constructor hands the binding
 * component, root and number of observed fields to ViewDataBinding; PaymentMethodBinding extends
 * it.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of the class data binding generates for layout/activity_wallet3.xml.
 * No code reads its views, so it has none.
 */
public abstract class PaymentMethodBaseBinding extends ViewDataBinding {
    protected PaymentMethodBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
