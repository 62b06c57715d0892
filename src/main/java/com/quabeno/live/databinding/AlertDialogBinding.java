/*
 * Holds the typed view references of an alert-style dialog layout: a close icon, a parent
 * container, a title, a content text and two action texts. A subclass constructor fills all of
 * them once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AlertDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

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
     * Only a subclass calls this, after it resolves each view from the inflated layout and passes
     * it in. Every reference is final, so a binding keeps the same views for its whole life.
     */
    @SuppressWarnings("unchecked")
    protected AlertDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 ImageView ivClose,
                                 LinearLayout llParent,
                                 TextView tvCancel,
                                 TextView tvContent,
                                 TextView tvOk,
                                 TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.llParent = llParent;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

}
