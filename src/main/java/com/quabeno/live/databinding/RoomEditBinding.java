/*
 * Connects the root and the 15 views with ids in a room editing layout to AbstractRoomEditBinding;
 * there are no expressions to evaluate. The public constructor collects the views by slot. The
 * private one casts them, passes them in the parent's alphabetical parameter order, tags the root
 * and marks the binding dirty. Later passes only clear the dirty flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;

public class RoomEditBinding extends AbstractRoomEditBinding {

    /**
     * Null because no included layouts are mapped; only the root and the ids below fill slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is reserved for the root, so ids start at 1, and each slot number must be unique.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.edit_room_name, 4);
        sViewsWithIds.put(R.id.tv_edit_count, 5);
        sViewsWithIds.put(R.id.v_line, 6);
        sViewsWithIds.put(R.id.tv_room_top, 7);
        sViewsWithIds.put(R.id.topic_recycler, 8);
        sViewsWithIds.put(R.id.cl_price, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.img_selected_price, 11);
        sViewsWithIds.put(R.id.cl_renew, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.img_renew, 14);
        sViewsWithIds.put(R.id.btn_create, 15);
    }

    public RoomEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 and the ids at 1 to 15; the count must be the highest slot plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RoomEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order differs from the slot order: btnCreate is slot 15 and clTop is slot 1.
        // A wrong index whose cast still matches, such as swapping slots 3 and 7 (both TextView),
        // would compile and run but bind the wrong view to tvTitle and tvRoomTop.
        super(bindingComponent, root, 0
                , (TextView) bindings[15]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[1]
                , (AppCompatEditText) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (View) bindings[6]
        );
        // Slot 0 holds the root ConstraintLayout; clearing its plain tag and calling setRootTag()
        // attach this binding to the root view.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass runs even though no
        // variable is ever set.
        invalidateAll();
    }

    /**
     * Marks all bindings as dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only being nonzero matters; hasPendingBindings() checks for nothing more.
            mDirtyFlags = 1;
        }
        // Called after the flag is set and the lock is released, so the pass it schedules finds
        // work pending.
        requestRebind();
    }

    /**
     * @return true if the UI may need to refresh due to state changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 keeps this true until executeBindings() has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: with a field count of 0 no observables are registered, so this never asks for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id because the layout declares no variables; the passed value is
     * dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Clears the dirty flags; this layout has no binding expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and reset happen under one lock, so a invalidateAll() racing with a pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
