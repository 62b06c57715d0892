/*
 * Exposes seven views of the first email-entry screen as final typed fields. Subclasses pass these
 * views in through the protected constructor after finding them in the inflated layout. The
 * constructor hands the binding component, root and observable-field count to ViewDataBinding
 * before storing the views.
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
 * Hand-written in the shape of the class data binding generates for
 * layout/first_email_activity.xml (screen), with the views its callers use.
 */
public abstract class EmailLoginBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final TextView tvContinueBtn;

    @NonNull
    public final TextView tvEmailError;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Four TextViews come last in a fixed order (continue button, error, skip, title). Passing
     * them out of order compiles but swaps which text each field controls.
     */
    protected EmailLoginBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText edtEmail, ImageView imgBack, LinearLayout llProgress, TextView tvContinueBtn,
            TextView tvEmailError, TextView tvSkip, TextView tvTitle) {
        // A count of 0 makes ViewDataBinding watch no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtEmail = edtEmail;
        this.imgBack = imgBack;
        this.llProgress = llProgress;
        this.tvContinueBtn = tvContinueBtn;
        this.tvEmailError = tvEmailError;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
    }
}
