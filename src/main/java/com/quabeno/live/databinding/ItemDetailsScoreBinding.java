/*
 * Exposes the single tag text view of the item_details_socre row. The inflate method builds the
 * row, and ItemDetailsScoreBindingImpl finds the view and passes it to the constructor.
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
 * Hand-written in the shape of the class data binding generates for layout/item_details_socre.xml
 * (list item), with the views its callers use.
 */
public abstract class ItemDetailsScoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTag;

    /**
     * Only subclasses call this. tvTag must be inside _root, and _localFieldCount is the
     * observed-field count, which is 0 in the shown subclass.
     */
    protected ItemDetailsScoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }

    /**
     * The declared return type drives the cast of the inflated binding, and attachToRoot follows
     * LayoutInflater rules.
     */
    @NonNull
    public static ItemDetailsScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_details_socre, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
