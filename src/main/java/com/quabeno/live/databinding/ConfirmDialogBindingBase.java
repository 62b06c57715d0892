/*
 * Exposes the confirm dialog's three text views as public final fields, set once through the
 * constructor in title, content, OK order.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    protected ConfirmDialogBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , TextView tvContent
        , TextView tvOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
    }
}
