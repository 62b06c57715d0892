/*
 * Creates a MultiContentItemBinding over an inflated item view. mapBindings fills a six-slot array
 * with the root and five views found by id, and the private constructor casts each slot to its
 * field. There are no variables or observable fields, so mDirtyFlags only tells whether a binding
 * pass is pending.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class MultiContentItemBindingImpl extends MultiContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the five ids take slots 1 to 5, and mapBindings is therefore
        // called with size 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_parent, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.tv_single_title, 3);
        sViewsWithIds.put(R.id.tv_single_content, 4);
        sViewsWithIds.put(R.id.tv_multi_content, 5);
    }

    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public MultiContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MultiContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not the slots. tvMultiContent is slot 5,
        // tvSingleContent slot 4 and tvSingleTitle slot 3, so the three texts are passed in
        // descending slot order.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (ImageView)bindings[2], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[3]);
        this.root = (ConstraintLayout)bindings[0];
        // Removes the root's mapping tag, then records this binding on the root through
        // setRootTag.
        this.root.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
