/*
 * Declares three view references for a quick-reply list item and two static factories that inflate
 * the add_quick_reply_item layout through DataBindingUtil. The three-argument inflate adds the
 * default DataBindingComponent and delegates to the four-argument form, which performs the
 * inflation.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class QuickReplyItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgClick;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final TextView tvTitle;

    protected QuickReplyItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgClick
        , ImageView imgDelete
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClick = imgClick;
        this.imgDelete = imgDelete;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static QuickReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuickReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root, as
        // LayoutInflater does. The binding still refers to this layout's views.
        return androidx.databinding.DataBindingUtil.<QuickReplyItemBinding>inflate(inflater, R.layout.add_quick_reply_item, root, attachToRoot, bindingComponent);
    }
}
