package com.quabeno.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of the class data binding generates for layout/editext_activity.xml
 * (screen), with the views its callers use.
 */
public abstract class SubmitFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText edit;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvFm;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    protected SubmitFormBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText edit, ImageView imgBack, TextView tvFm, TextView tvSubmit, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.imgBack = imgBack;
        this.tvFm = tvFm;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }
}
