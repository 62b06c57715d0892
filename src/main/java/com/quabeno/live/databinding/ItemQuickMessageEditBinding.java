/*
 * Exposes the add button of the quick-message edit row as a TextView so callers can attach
 * listeners or text directly. The inflate method builds the row, and
 * ItemQuickMessageEditBindingImpl looks up the view and passes it to the constructor.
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
 * Hand-written in the shape of the class data binding generates for
 * layout/item_quick_message_edit.xml (list item), with the views its callers use.
 */
public abstract class ItemQuickMessageEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView addButton;

    /**
     * Only subclasses call this. addButton must be inside _root, and _localFieldCount is the
     * observed-field count, which is 0 in the shown subclass.
     */
    protected ItemQuickMessageEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
    }

    /**
     * Returns the binding for item_quick_message_edit, typed by the declared return type. With
     * attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static ItemQuickMessageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_quick_message_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
