/*
 * A three-view binding holding a text input, a back icon and a submit label in public final fields
 * set once by the constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of the class data binding generates for
 * layout/activity_report_details.xml (screen), with the views its callers use.
 */
public abstract class BaseEditSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvSubmit;

    protected BaseEditSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText editText, ImageView imgBack, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imgBack = imgBack;
        this.tvSubmit = tvSubmit;
    }
}
