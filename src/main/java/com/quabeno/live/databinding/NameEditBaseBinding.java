/*
 * Holds the six views of a name-entry screen as final public fields, so callers reach them without
 * lookups. A subclass finds the views and passes them to the protected constructor, together with
 * the root and the observed-field count.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of the class data binding generates for layout/first_name_activity.xml
 * (screen), with the views its callers use.
 */
public abstract class NameEditBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtName;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final TextView tvContinueBtn;

    @NonNull
    public final View viewPEnd;

    @NonNull
    public final View viewPStart;

    protected NameEditBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText edtName, ImageView imgBack, LinearLayout llProgress, TextView tvContinueBtn,
            View viewPEnd, View viewPStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtName = edtName;
        this.imgBack = imgBack;
        this.llProgress = llProgress;
        this.tvContinueBtn = tvContinueBtn;
        this.viewPEnd = viewPEnd;
        this.viewPStart = viewPStart;
    }
}
