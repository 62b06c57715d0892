/*
 * Concrete binding for the title-and-time layout. Construction maps the tree into five slots and
 * passes slots 1 to 4 to the base. It keeps slot 0 as the root ConstraintLayout, which is a
 * different view from the clParent in slot 1. It then clears the root's tag, stores the binding on
 * the root and requests a rebind. Nothing can be bound or observed, so a rebind just resets the
 * dirty flag.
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
import com.cloud.im.ui.widget.IMSVGAImageView;

public class TitleTimeBindingImpl extends TitleTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_parent, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.svg_time, 3);
        // cl_parent is slot 1, tv_title 2, svg_time 3 and tv_time 4. The constructor's casts must
        // use these same numbers.
        sViewsWithIds.put(R.id.tv_time, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public TitleTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are passed as clParent, svgTime, tvTime, tvTitle, so tvTime takes slot 4
        // ahead of tvTitle at slot 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (IMSVGAImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock. The binding has no values to push, so clearing
        // the flags is the whole rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
