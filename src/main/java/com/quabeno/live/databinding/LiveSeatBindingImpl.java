/*
 * Concrete binding for a live seat layout with fifteen id-bearing views, among them four
 * ConstraintLayouts, two SVGAImageViews, six TextViews, two ImageViews and a plain View. The
 * static block assigns the slots, mapBindings fills a sixteen-slot array, and the private
 * constructor casts the slots and passes them to LiveSeatBinding's constructor. The dirty flags
 * follow the same cycle as in the other bindings, and executeBindings touches no view.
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
import com.opensource.svgaplayer.SVGAImageView;

public class LiveSeatBindingImpl extends LiveSeatBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public LiveSeatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 means the root in slot 0 plus the 15 table slots, so adding an id at slot 16 would
        // need this raised to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LiveSeatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by LiveSeatBinding's constructor, not by slot order: it
        // starts with slots 7, 4, 10 and 1, the four ConstraintLayouts, and the two SVGAImageViews
        // come from slots 5 and 2. Renumbering the table without updating these indexes hands
        // views to the wrong fields or throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[4], (ConstraintLayout)bindings[10], (ConstraintLayout)bindings[1], (ImageView)bindings[9], (ImageView)bindings[13], (SVGAImageView)bindings[5], (SVGAImageView)bindings[2], (TextView)bindings[8], (TextView)bindings[6], (TextView)bindings[14], (TextView)bindings[12], (TextView)bindings[11], (TextView)bindings[3], (View)bindings[15]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Links the root view back to this binding, then queues the initial pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A value of 1 makes hasPendingBindings true until the scheduled executeBindings
            // resets it.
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
        // Returns false for every field id, since with localFieldCount 0 there are no observed
        // fields to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; with no variables there is nothing to compute or push into
            // the views.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds.put(R.id.cl_vertical, 1);
        sViewsWithIds.put(R.id.svg_vertical, 2);
        sViewsWithIds.put(R.id.tv_vertical, 3);
        sViewsWithIds.put(R.id.cl_horizontal, 4);
        sViewsWithIds.put(R.id.svg_horizontal, 5);
        sViewsWithIds.put(R.id.tv_horizontal, 6);
        sViewsWithIds.put(R.id.cl_click, 7);
        sViewsWithIds.put(R.id.tv_click, 8);
        sViewsWithIds.put(R.id.img_click, 9);
        sViewsWithIds.put(R.id.cl_parent, 10);
        sViewsWithIds.put(R.id.tv_state, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.img_country, 13);
        sViewsWithIds.put(R.id.tv_location, 14);
        sViewsWithIds.put(R.id.view_1, 15);
    }
}
