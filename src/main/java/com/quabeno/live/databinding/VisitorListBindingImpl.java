/*
 * Concrete binding for the visitor list layout: twelve view ids get slots 1 to 12, mapBindings
 * fills a thirteen-slot array, and the private constructor casts the slots into
 * VisitorListBinding's fields and keeps the ConstraintLayout root from slot 0. Then it registers
 * itself on the root and queues a pass. With no variables or observed fields, every pass only
 * clears the dirty flags.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;

public class VisitorListBindingImpl extends VisitorListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are R.id values and values are slots 1 to 12; each slot is used once.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll lowers them to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public VisitorListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VisitorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts map slots to arguments, for example cl_visitor (slot 1) becomes visitorLayout,
        // header_recycler (slot 10) headerRecycler and visitor_header_recycler (slot 5)
        // visitorHeaderRecycler. Swapping two indexes of the same type would silently cross the
        // fields, while swapping two of different types throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (RecyclerView)bindings[10], (TextView)bindings[12], (TextView)bindings[8], (TextView)bindings[9], (View)bindings[11], (RecyclerView)bindings[5], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (View)bindings[6], (View)bindings[7]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Links the root view back to this binding so DataBindingUtil can retrieve it, then queues
        // the first pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flags to 1 marks a pending pass, and requestRebind schedules it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with localFieldCount 0 nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reads and zeroes the flags under the lock; no view receives a value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds.put(R.id.cl_visitor, 1);
        sViewsWithIds.put(R.id.visitor_tv_like_me, 2);
        sViewsWithIds.put(R.id.visitor_tv_number, 3);
        sViewsWithIds.put(R.id.visitor_tv_total_count, 4);
        sViewsWithIds.put(R.id.visitor_header_recycler, 5);
        sViewsWithIds.put(R.id.visitor_v_bg, 6);
        sViewsWithIds.put(R.id.visitor_v_black, 7);
        sViewsWithIds.put(R.id.tv_like_me, 8);
        sViewsWithIds.put(R.id.tv_number, 9);
        sViewsWithIds.put(R.id.header_recycler, 10);
        sViewsWithIds.put(R.id.v_black, 11);
        sViewsWithIds.put(R.id.tv_i_like, 12);
    }
}
