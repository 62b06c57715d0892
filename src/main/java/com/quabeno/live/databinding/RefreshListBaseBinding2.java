/*
 * Abstract base for the close_chat_fragment binding, with no view fields; its constructor only
 * forwards the component, the root and the observed-field count to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of the class data binding generates for
 * layout/close_chat_fragment.xml. No code reads its views, so it has none.
 */
public abstract class RefreshListBaseBinding2 extends ViewDataBinding {
    /**
     * RefreshListBinding2 calls this with 0 observed fields.
     */
    protected RefreshListBaseBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
