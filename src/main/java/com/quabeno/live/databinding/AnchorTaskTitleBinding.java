/*
 * Holds the two views of item_anchor_task_title, a TextView and a plain View, and inflates that
 * layout through DataBindingUtil. The three-argument inflate fills in the default
 * DataBindingComponent and calls the four-argument one, which returns the binding for the layout.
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

public abstract class AnchorTaskTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;
    @NonNull
    public final View vBg;
    /**
     * vBg is typed only as View, so a view of any type with id v_bg fits here.
     */
    protected AnchorTaskTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvContent
        , View vBg
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
        this.vBg = vBg;
    }

    @NonNull
    public static AnchorTaskTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnchorTaskTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The result is the library's binding for R.layout.item_anchor_task_title, returned as
        // this abstract type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_anchor_task_title, root, attachToRoot, bindingComponent);
    }
}
