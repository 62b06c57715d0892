/*
 * Binds a profile editing screen and passes its widgets to the MeEditorBinding constructor. A
 * static map assigns thirty view ids to slots 1 to 30. The constructor resolves those slots plus
 * the root into a 31-entry array, passes the thirty widgets upward grouped by widget type, then
 * tags the root and marks the binding dirty. The remaining methods keep one dirty-flag word under
 * this object's lock and accept no variable or observed field, so a rebind pass only clears that
 * flag.
 */
package com.quabeno.live.databinding;

import androidx.annotation.Nullable;

public class ProfileBinding extends MeEditorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Rows take consecutive slots: name 3 to 7, birthday 8 to 12, gender 13 to 15, about 16 to
        // 19, then view_gender at 20 and view1 at 21, personal 22 to 26 and email 27 to 30. The
        // gender row registers no image of its own.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quabeno.live.R.id.cl_top, 1);
        sViewsWithIds.put(com.quabeno.live.R.id.img_back, 2);
        sViewsWithIds.put(com.quabeno.live.R.id.cost_name, 3);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_text_name, 4);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_name, 5);
        sViewsWithIds.put(com.quabeno.live.R.id.img_name, 6);
        sViewsWithIds.put(com.quabeno.live.R.id.view_name, 7);
        sViewsWithIds.put(com.quabeno.live.R.id.cost_birthday, 8);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_text_birthday, 9);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_birthday, 10);
        sViewsWithIds.put(com.quabeno.live.R.id.img_birthday, 11);
        sViewsWithIds.put(com.quabeno.live.R.id.view_birthday, 12);
        sViewsWithIds.put(com.quabeno.live.R.id.cost_gender, 13);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_text_gender, 14);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_gender, 15);
        sViewsWithIds.put(com.quabeno.live.R.id.cost_about, 16);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_text_about, 17);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_about, 18);
        sViewsWithIds.put(com.quabeno.live.R.id.img_about, 19);
        sViewsWithIds.put(com.quabeno.live.R.id.view_gender, 20);
        sViewsWithIds.put(com.quabeno.live.R.id.view1, 21);
        sViewsWithIds.put(com.quabeno.live.R.id.cost_personal, 22);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_text_personal, 23);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_personal, 24);
        sViewsWithIds.put(com.quabeno.live.R.id.img_personal, 25);
        sViewsWithIds.put(com.quabeno.live.R.id.view, 26);
        sViewsWithIds.put(com.quabeno.live.R.id.cost_email, 27);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_text_email, 28);
        sViewsWithIds.put(com.quabeno.live.R.id.tv_email_text, 29);
        sViewsWithIds.put(com.quabeno.live.R.id.img_email, 30);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public ProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The count 31 is the root slot plus the thirty mapped ids. Adding an id to the map means
        // raising this count and extending the argument list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Arguments are grouped by widget type and, within a type, ordered by id name rather than
        // slot. After cl_top (1), the containers run cost_about (16), cost_birthday (8),
        // cost_email (27), cost_gender (13), cost_name (3) and cost_personal (22). Neighbours of
        // the same type can be swapped without any cast failure, so only this position order
        // decides which field receives which view.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[23]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[7]
        );
        // The root is cast to ConstraintLayout, so a layout whose outermost element is some other
        // type would throw ClassCastException here.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the plain tag that marked the root during mapping. setRootTag then records this
        // binding on the root view so it can later be found from that view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting bit 0 marks the single binding group dirty. requestRebind then schedules
                // executeBindings instead of running it at once.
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
            // Taking and zeroing the flags under the lock keeps hasPendingBindings consistent with
            // this pass; nothing is applied to the views because no variables exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
