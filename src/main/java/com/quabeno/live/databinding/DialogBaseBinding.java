/*
 * Abstract base holding six views of a dialog layout, assigned once by the protected constructor
 * for subclasses such as ConfirmDialogBinding2 to fill: a close ImageView, a LinearLayout and four
 * TextViews.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;

    /**
     * The four TextView parameters sit in a row, so callers must keep cancel, content, ok and
     * title in this exact order.
     */
    protected DialogBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgClose
        , LinearLayout llParent
        , TextView tvCancel
        , TextView tvContent
        , TextView tvOk
        , TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imgClose = imgClose;
        this.llParent = llParent;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }
}
