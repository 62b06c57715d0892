package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

/**
 * Base for the item_details_tags layout, exposing its icon, list and text views. Subclasses supply
 * the views already located by mapBindings.
 */
public abstract class DetailsTagsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textView;
    // end views

    /**
     * This constructor gets called from subclasses.
     *
     * @param bindingComponent The binding component passed on to the base binding.
     * @param root             The root view of the inflated layout.
     * @param localFieldCount  The number of observed local fields.
     */
    protected DetailsTagsBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root,
                                 int localFieldCount
            , android.widget.ImageView imageView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textView
            ) {
        // General values
        super(bindingComponent, root, localFieldCount);
        // End general values

        // binding views
        this.imageView = imageView;
        // The views are stored in the order the subclass passes them, not in slot order, so any
        // caller must match this parameter order.
        this.recyclerView = recyclerView;
        this.textView = textView;
        // end binding views
    }

    // Inflate Methods

    @NonNull
    public static DetailsTagsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Inflates with the process-wide default DataBindingComponent. The result is whatever
        // concrete binding DataBindingUtil registers for item_details_tags.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailsTagsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot,
                                             @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast assumes the binding registered for item_details_tags extends this class. A
        // mismatch fails here with a ClassCastException.
        return (DetailsTagsBinding)androidx.databinding.DataBindingUtil
                .inflate(inflater, R.layout.item_details_tags, root, attachToRoot, component);
    }

    // End Inflate Methods

}
