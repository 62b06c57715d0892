/*
 * Holds final references to a LinearLayout and three TextViews of a reward dialog. A subclass
 * constructor resolves the views and passes them in once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RewardDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView reward;

    @NonNull
    public final TextView times;

    @NonNull
    public final TextView tvOk;

    /**
     * The three TextViews share a type, so a swapped argument compiles; the order must match the
     * subclass casts.
     */
    protected RewardDialogBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, TextView reward, TextView times, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.reward = reward;
        this.times = times;
        this.tvOk = tvOk;
    }

}
