/*
 * Abstract base for the charmers_weekly_fragment binding, with no view fields; its constructor
 * only forwards the component, the root and the observed-field count to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of the class data binding generates for
 * layout/charmers_weekly_fragment.xml. No code reads its views, so it has none.
 */
public abstract class RootBaseBinding extends ViewDataBinding {
    /**
     * RootBinding passes 0 observed fields here.
     */
    protected RootBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
