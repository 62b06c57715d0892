/*
 * Binds a card layout rooted in a ConstraintLayout, locating fifteen child views by id and handing
 * them to ImageCardBaseBinding as typed fields, among them two IMSVGAImageView views. The static
 * table assigns each id a slot, mapBindings fills a sixteen-slot array from the root, and the
 * private constructor casts each slot into the base class's parameter order. Pending work is
 * tracked in one dirty-flag word under the instance lock, and since the binding declares no
 * variables or observed fields, executing bindings only clears that word.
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
import com.cloud.im.ui.widget.IMSVGAImageView;

public class BoostHiBinding extends ImageCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits stay set until invalidateAll in the constructor narrows the word to bit 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 15; slot 0 is taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_head, 1);
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.cl_boost, 3);
        sViewsWithIds.put(R.id.svg_boost, 4);
        sViewsWithIds.put(R.id.cl_parent, 5);
        sViewsWithIds.put(R.id.tv_state, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.ll_voice, 9);
        sViewsWithIds.put(R.id.img_svg_voice, 10);
        sViewsWithIds.put(R.id.img_like, 11);
        sViewsWithIds.put(R.id.img_voice, 12);
        sViewsWithIds.put(R.id.img_video, 13);
        sViewsWithIds.put(R.id.img_hi, 14);
        sViewsWithIds.put(R.id.svg_hi, 15);
    }

    public BoostHiBinding(@Nullable DataBindingComponent bindingComponent,
                          @NonNull View root) {
        // 16 is the root slot plus the fifteen ids in the table.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BoostHiBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Slot order and base order differ: slot 3 (cl_boost) is passed first as boostLayout, slot
        // 5 (cl_parent) second, slot 2 (img_bg) third, and slot 9 (ll_voice) is cast to
        // ConstraintLayout.
        super(bindingComponent, root, 0

                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (ImageView) bindings[13]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[9]
                , (IMSVGAImageView) bindings[4]
                , (IMSVGAImageView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pending-bindings pass instead of running it inline.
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

    /**
     * No variables are declared, so every id is refused.
     */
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
