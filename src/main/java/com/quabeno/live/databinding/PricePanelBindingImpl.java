/*
 * Binds the price panel layout by finding ten views and the root ConstraintLayout and handing them
 * to PricePanelBinding, with no variables and no observed fields. mapBindings fills an eleven-slot
 * array from the static id table. The private constructor casts the slots in the superclass's
 * parameter order. invalidateAll schedules a rebind, and its executeBindings only resets the dirty
 * flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class PricePanelBindingImpl extends PricePanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root, so these ids take slots 1 to 10 and mapBindings is asked for 11
        // slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.textView, 3);
        viewsWithIds.put(R.id.live_price_tv, 4);
        viewsWithIds.put(R.id.textView3, 5);
        viewsWithIds.put(R.id.edit_price_iv, 6);
        viewsWithIds.put(R.id.live_price_level_tv, 7);
        viewsWithIds.put(R.id.live_price_des_tv1, 8);
        viewsWithIds.put(R.id.live_price_des_tv2, 9);
        viewsWithIds.put(R.id.container_list, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PricePanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private PricePanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10, container_list, is cast to FrameLayout and becomes container. Reordering these
        // arguments moves views between fields of the same type, such as the TextViews, without
        // any cast error.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests the first binding pass.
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
        // This layout has no variables, so every variable id is rejected with false.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
