/*
 * Binds the auth status layout. The public constructor has mapBindings collect the
 * ConstraintLayout root and twelve views with ids into a 13-slot array in one pass. The private
 * constructor passes them to AuthStatusBaseBinding by slot, tags the root and schedules a first
 * binding pass. A single dirty bit under the instance lock ties invalidateAll, hasPendingBindings
 * and executeBindings together; the layout has no variables or observed fields.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class AuthStatusBinding extends AuthStatusBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot of the array; slot 0 is kept for the root, so the twelve
        // ids take slots 1 to 12.
        viewsWithIds.put(R.id.cl_top, 1);
        viewsWithIds.put(R.id.img_back, 2);
        viewsWithIds.put(R.id.card_view, 3);
        viewsWithIds.put(R.id.img_net_icon, 4);
        viewsWithIds.put(R.id.img_icon, 5);
        viewsWithIds.put(R.id.tv_title, 6);
        viewsWithIds.put(R.id.tv_text, 7);
        viewsWithIds.put(R.id.img_1, 8);
        viewsWithIds.put(R.id.img_2, 9);
        viewsWithIds.put(R.id.img_3, 10);
        viewsWithIds.put(R.id.img_4, 11);
        viewsWithIds.put(R.id.tv_ok, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public AuthStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 13 is the root plus the twelve mapped ids; an id absent from the inflated layout leaves
        // its slot null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includes, viewsWithIds));
    }
    private AuthStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 3 (card_view)
        // becomes cardView and slot 1 (cl_top) becomes clTop.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag records this binding on the root view
        // so it can be looked up from there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
