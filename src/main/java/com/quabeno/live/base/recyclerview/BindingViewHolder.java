/*
 * Wraps a data-binding row in the list library's BaseViewHolder, handing it the binding's root and
 * keeping the binding and its context for the row's methods. Every bind entry point funnels into
 * bind(item) and then setItem: updateItem calls bind with payloads, which by default falls back to
 * bind(item). A row that overrides bind(item) therefore changes every path, while one that
 * overrides bind(item, payloads) changes only the payload and update paths.
 */
package com.quabeno.live.base.recyclerview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A list row built from a data-binding layout: holds the row's {@link #binding}, its context and
 * the item last bound ({@link #setItem}). Rows override the bind steps they need.
 */
public abstract class BindingViewHolder<T, B extends ViewDataBinding> extends BaseViewHolder {

    public final B binding;
    protected final Context context;
    protected T item;

    public BindingViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Read from the root once, so it is the context the row's layout was inflated with.
        this.context = binding.getRoot().getContext();
    }

    /** Keeps item as the row's current item. */
    public void setItem(T item) {
        this.item = item;
    }

    /** Binds item to the row; by default it only keeps it. */
    public void bind(T item) {
        setItem(item);
    }

    /** Binds item with the adapter's change payloads; by default as {@link #bind(Object)}. */
    public void bind(T item, List<Object> payloads) {
        bind(item);
    }

    /** The same step as {@link #bind(Object)} under the name some rows use. */
    public void bindItem(T item) {
        bind(item);
    }

    /** Rebinds item after a partial change; by default as {@link #bind(Object, List)}. */
    public void updateItem(T item, List<Object> payloads) {
        bind(item, payloads);
    }
}
