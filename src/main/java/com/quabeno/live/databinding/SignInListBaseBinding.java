/*
 * Holds eight views of a sign-in list screen, a background ImageView, a MultiStateView, a check
 * box, a RecyclerView, a LinearLayout and three TextViews, as final public fields that the
 * constructor sets once from views a subclass found.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class SignInListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final AppCompatCheckBox switchCheckBox;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Typed as a TextView, not a Button, so callers get only TextView methods.
     */
    @NonNull
    public final TextView signinButton;
    @NonNull
    public final LinearLayout switchLayout;
    @NonNull
    public final TextView tipsNumberText;
    @NonNull
    public final TextView daysText;

    /**
     * Calls ViewDataBinding first with the root and observed-field count, then stores each view;
     * arguments must match this order, as three TextViews sit among them and a swap still
     * compiles.
     */
    protected SignInListBaseBinding(DataBindingComponent bindingComponent, View root,
                                    int localFieldCount
            , ImageView backgroundImage
            , MultiStateView multiStateView
            , AppCompatCheckBox switchCheckBox
            , RecyclerView recyclerView
            , TextView signinButton
            , LinearLayout switchLayout
            , TextView tipsNumberText
            , TextView daysText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.multiStateView = multiStateView;
        this.switchCheckBox = switchCheckBox;
        this.recyclerView = recyclerView;
        this.signinButton = signinButton;
        this.switchLayout = switchLayout;
        this.tipsNumberText = tipsNumberText;
        this.daysText = daysText;
    }
}
