/*
 * Exposes the tag text view of the item_details_tag_linear row so callers can set it directly. The
 * inflate method builds the row through DataBindingUtil and returns it as this type.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabeno.live.R;

/**
 * Views of a profile tag in a row (item_details_tag_linear).
 */
public abstract class ItemDetailsTagLinearBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTag;

    /**
     * Only subclasses call this. tvTag must belong to _root, and _localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ItemDetailsTagLinearBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }

    /**
     * The declared return type drives the cast of the inflated binding. attachToRoot follows
     * LayoutInflater rules, so with false the root only supplies layout params.
     */
    @NonNull
    public static ItemDetailsTagLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_details_tag_linear, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
