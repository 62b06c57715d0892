/*
 * Base binding for the item_native_game layout. It exposes two image views and one text view
 * supplied by a subclass, plus inflate overloads; the shorter overload fills in the default
 * component.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class NativeGameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final TextView contentText;

    protected NativeGameBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount, ImageView icon, ImageView selectedIcon, TextView contentText) {
        // localFieldCount tells ViewDataBinding how many observable fields to track;
        // NativeGameItemBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.contentText = contentText;
    }

    @NonNull
    public static NativeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil's default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NativeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to NativeGameBinding on return, so a mismatched binding type fails
        // with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_native_game, root, attachToRoot, bindingComponent);
    }

}
