/*
 * Binds a layout rooted in a ConstraintLayout by finding eight child views by id and passing them
 * as typed fields to BeforeAfterBaseBinding. mapBindings fills a nine-slot array using the id
 * table built once in the static block, and the private constructor casts each slot to the type
 * the base class expects. A single dirty-flag word, read and written under the instance lock,
 * records whether a rebind is pending; with no variables or observed fields, a rebind just clears
 * it.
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

import com.quabeno.live.R;

public class BeforeAfterBinding extends BeforeAfterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids v_before through tv_after go to slots 1 to 8 in this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_before, 1);
        sViewsWithIds.put(R.id.v_after, 2);
        sViewsWithIds.put(R.id.v_line_before, 3);
        sViewsWithIds.put(R.id.img_before_head, 4);
        sViewsWithIds.put(R.id.v_line_after, 5);
        sViewsWithIds.put(R.id.img_after_head, 6);
        sViewsWithIds.put(R.id.tv_before, 7);
        sViewsWithIds.put(R.id.tv_after, 8);
    }

    public BeforeAfterBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Nine slots: the root at 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BeforeAfterBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Cast slots follow the base parameter order: slot 6 (img_after_head) becomes afterHead,
        // slot 4 (img_before_head) beforeHead, and so on; a view of another type at one of these
        // ids throws ClassCastException here.
        super(bindingComponent, root, 0

                , (com.quabeno.live.widget.CircleImageView) bindings[6]
                , (com.quabeno.live.widget.CircleImageView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[2]
                , (View) bindings[1]
                , (View) bindings[5]
                , (View) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
