/*
 * Binds the invite card layout by resolving ten slots from the inflated root. Nine of them go to
 * the UserCardBindingBase constructor, and the root is kept in a private field. After the views
 * are in place, the constructor clears the root tag, registers this binding on the root and marks
 * everything dirty. The binding accepts no variables and watches no fields, so each rebind just
 * zeroes the flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

public class InviteCardBinding extends UserCardBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The nine ids take slots 1 to 9 and slot 0 holds the root, so mapBindings is asked for 10
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.cl_parent, 2);
        sViewsWithIds.put(R.id.img_header, 3);
        sViewsWithIds.put(R.id.cl_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.img_location, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.img_accept, 8);
        sViewsWithIds.put(R.id.img_cancel, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public InviteCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InviteCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The CardView from slot
        // 1 comes first, then the ConstraintLayouts from slots 4 and 2, the images from 8, 9, 3
        // and 6, and the texts from 7 and 5.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // The root is cast to ConstraintLayout; a layout whose root is another type throws
        // ClassCastException here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Marks the binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits value from the field initializer, which runs after
                // super(...) returns and before this constructor body calls invalidateAll.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    // Clears the dirty flags; this layout binds no variables.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock means a concurrent invalidateAll either
            // lands before and is cleared, or lands after and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
