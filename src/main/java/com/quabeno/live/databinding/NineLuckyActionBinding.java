/*
 * Holds the views of a nine-lucky panel action layout and offers static factories that inflate
 * that layout. The views are a ProgressBar loader, the freeButton container with its freeLeftText
 * label, a background view and a placeholder view. Both inflate overloads go through
 * DataBindingUtil, which inflates R.layout.holder_nine_lucky_panel_action and returns the binding
 * for it, typed as this class.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class NineLuckyActionBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar aviLoader;

    @NonNull
    public final ConstraintLayout freeButton;

    @NonNull
    public final AppCompatTextView freeLeftText;

    @NonNull
    public final View bgView;

    @NonNull
    public final View placeView;

    protected NineLuckyActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ProgressBar aviLoader, ConstraintLayout freeButton, AppCompatTextView freeLeftText,
        View bgView, View placeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aviLoader = aviLoader;
        this.freeButton = freeButton;
        this.freeLeftText = freeLeftText;
        this.bgView = bgView;
        this.placeView = placeView;
    }

    @NonNull
    public static NineLuckyActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NineLuckyActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot are passed unchanged to layout inflation; root also supplies
        // layout parameters for the inflated root view even when the view is not attached.
        return DataBindingUtil.<NineLuckyActionBinding>inflate(inflater, R.layout.holder_nine_lucky_panel_action, root, attachToRoot, bindingComponent);
    }
}
