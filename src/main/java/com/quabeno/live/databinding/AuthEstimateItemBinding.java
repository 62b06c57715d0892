/*
 * Abstract holder for a row with one text view and a CheckableLayout root. Its static inflate
 * helpers have DataBindingUtil build the concrete binding for the auth_estimate_item_recycler
 * layout, and subclasses fill the two fields through the protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.ui.me.view.CheckableLayout;

public abstract class AuthEstimateItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView aliveTypeTv;
    @NonNull
    public final CheckableLayout checkableRoot;

    protected AuthEstimateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView aliveTypeTv
        , CheckableLayout checkableRoot
        ) {
        super(bindingComponent, root, localFieldCount);
        this.aliveTypeTv = aliveTypeTv;
        this.checkableRoot = checkableRoot;
    }

    @NonNull
    public static AuthEstimateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers that set none get the
        // same result as passing it explicitly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthEstimateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast succeeds only when the binding DataBindingUtil creates for this layout extends
        // this type.
        return (AuthEstimateItemBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.auth_estimate_item_recycler, root, attachToRoot, bindingComponent);
    }
}
