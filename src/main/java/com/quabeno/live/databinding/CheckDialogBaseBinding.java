/*
 * Holds typed references to the seven views of a check dialog layout, so callers use public fields
 * instead of looking views up by ID. A subclass constructor resolves each view and passes it in
 * once. Because the fields are final, the references stay fixed for the life of the binding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout checkLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each argument as given. The subclass decides which resolved view goes into which
     * argument, so this parameter order must match its casts.
     */
    protected CheckDialogBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout checkLayout, LinearLayout contentLayout, ImageView ivCheck, ImageView ivClose
          , TextView tvContent, TextView tvOk, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkLayout = checkLayout;
        this.contentLayout = contentLayout;
        this.ivCheck = ivCheck;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

}
