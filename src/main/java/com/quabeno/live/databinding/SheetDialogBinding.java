/*
 * Holds the typed views of a dialog layout: a parent LinearLayout, a RelativeLayout root, and
 * title, content, cancel and ok texts. A subclass constructor sets all of them once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class  SheetDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * rootView goes to ViewDataBinding, while the root parameter fills the public root field. The
     * subclass in this package passes the same slot-0 view to both, and every field is final after
     * this call.
     */
    @SuppressWarnings("unchecked")
    protected SheetDialogBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount,
                                 LinearLayout llParent,
                                 RelativeLayout root,
                                 TextView tvCancel,
                                 TextView tvContent,
                                 TextView tvOk,
                                 TextView tvTitle) {
        super(bindingComponent, rootView, localFieldCount);
        this.llParent = llParent;
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

}
