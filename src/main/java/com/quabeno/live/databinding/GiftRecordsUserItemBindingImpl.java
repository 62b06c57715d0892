/*
 * Concrete binding for the gift records user item: it finds the nine id-bearing views of the
 * layout once and hands them to the parent's fields, then keeps a dirty-flag word for the rebind
 * cycle. The static block fills the id-to-slot table before any instance exists, the public
 * constructor passes that table to mapBindings, and the private constructor casts and unpacks the
 * resulting array. The layout has no variables or observable fields, so a rebind only clears the
 * flags.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

public class GiftRecordsUserItemBindingImpl extends GiftRecordsUserItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id value to its slot in the mapBindings array; slot 0 is taken by the root, so
     * the table uses slots 1 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll lowers the value to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public GiftRecordsUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array size: the root in slot 0 plus slots 1 to 9 from sViewsWithIds, so a
        // table entry at slot 10 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GiftRecordsUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order; for example head comes
        // from slot 5, which the table gives to R.id.head. A view whose type differs from its cast
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (CircleImageView)bindings[5], (ImageView)bindings[8], (ImageView)bindings[4], (RelativeLayout)bindings[2], (TextView)bindings[9], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[3], (View)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag the layout put on the root view, then setRootTag stores this binding on
        // root so DataBindingUtil can find it from the view later.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending pass; requestRebind schedules executeBindings
            // rather than running it immediately.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no fields are observed, so no change can ever trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are read and zeroed under the same lock that invalidateAll uses; no view
            // takes a bound value, so clearing them is the whole effect.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.rl_no, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.img_num, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_cont, 7);
        sViewsWithIds.put(R.id.img_gift_icon, 8);
        sViewsWithIds.put(R.id.tv_click, 9);
    }
}
