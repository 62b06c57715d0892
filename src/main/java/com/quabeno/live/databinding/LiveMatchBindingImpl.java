/*
 * Finds the five views of the match layout and the root ConstraintLayout and passes them to
 * LiveMatchBinding; it supports no variables or observed fields. mapBindings fills a six-slot
 * array using the static id table. The constructor casts the slots into the superclass fields and
 * calls invalidateAll, and the rebind that follows only resets the dirty flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class LiveMatchBindingImpl extends LiveMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These slot numbers are the array indexes the constructor reads. Slot 0 is the root,
        // which gives mapBindings a size of 6.
        viewsWithIds.put(R.id.svg_bg, 1);
        viewsWithIds.put(R.id.img_icon, 2);
        viewsWithIds.put(R.id.img_like, 3);
        viewsWithIds.put(R.id.tv_match, 4);
        viewsWithIds.put(R.id.img_close, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LiveMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private LiveMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the slot from the static table. For example, slot 1 is svg_bg and is
        // passed as the SVGA background, and slot 4 is tv_match and is passed as the match text.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (com.quabeno.live.widget.CircleImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value marks a pending rebind. hasPendingBindings stays true until
                // executeBindings sets the flag back to 0.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
