/*
 * Concrete binding for item_follow. Its public constructor collects the root and four id-tagged
 * views into a five-slot array with mapBindings; slots 1 to 4 go to the base constructor, and slot
 * 0, the root LinearLayout, is kept here. No variables or observed fields exist, so the only state
 * is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quabeno.live.R;

/** Hand-written in the shape of the generated binding for layout/item_follow.xml: no variables. */
public class FollowItemBindingImpl extends FollowItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because slot 0 holds the root. Each must match the cast in the
        // private constructor: head_image at 3 becomes bindings[3] cast to CircleImageView, so a
        // mismatch fails with ClassCastException at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_image, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.head_image, 3);
        sViewsWithIds.put(R.id.status_image, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts fully set so a rebind counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FollowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 equals one root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FollowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.quabeno.live.widget.CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping, and setRootTag then stores this binding on the
        // root view for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues the rebind that will call executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a local field count of 0, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
