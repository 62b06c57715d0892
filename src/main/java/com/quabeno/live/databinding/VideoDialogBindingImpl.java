/*
 * Maps a video dialog layout into an 11-slot array, with the root at slot 0 and ten IDs at 1–10,
 * and passes the views to VideoDialogBinding in that class's parameter order. The layout defines
 * no variables and observes no fields, so setVariable and onFieldChange return false. The only
 * state is the dirty flag, set in the constructor and cleared by executeBindings.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class VideoDialogBindingImpl extends VideoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The video view takes slot 1 and its background image takes slot 2, so the title image
        // starts at 3 instead of 2 as in the card layouts.
        sViewsWithIds.put(R.id.videoview, 1);
        sViewsWithIds.put(R.id.img_view_bg, 2);
        sViewsWithIds.put(R.id.img_title, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.summary, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.dot_container, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.pay_view_pager, 9);
        sViewsWithIds.put(R.id.img_close, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public VideoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VideoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order: slot 7 (dot_container) first, then 10, 3, 2, 9, 5, 8 and
        // 4, with slot 1 (videoview) and slot 6 (view_pager) last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.quabeno.live.widget.FixedTextureVideoView) bindings[1]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that the views and the root tag are set before a rebind is requested.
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
