/*
 * Resolves a user card layout into typed fields. mapBindings fills a seventeen-slot array: slot 0
 * holds the root RelativeLayout, and slots 1 to 16 hold the views whose IDs are listed in
 * sViewsWithIds. The private constructor casts each slot into the base-class field in the base
 * class's argument order, which jumps across slots. No variables or observed fields exist, so the
 * dirty flag only signals a pending rebind, and executeBindings clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;
import com.cloud.im.ui.widget.IMSVGAImageView;

public class UserCardBinding2 extends UserCardBaseBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each ID gets a fixed slot. For example, fromHead maps to slot 14, which the constructor
        // casts to CircleImageView and passes fifth, as fromHead.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.formNick, 2);
        sViewsWithIds.put(R.id.formTips, 3);
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.img_icon, 5);
        sViewsWithIds.put(R.id.img_game_icon, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.img_heart, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.img_header_icon, 10);
        sViewsWithIds.put(R.id.img_svg, 11);
        sViewsWithIds.put(R.id.tv_people_num, 12);
        sViewsWithIds.put(R.id.img_location, 13);
        sViewsWithIds.put(R.id.fromHead, 14);
        sViewsWithIds.put(R.id.iv_close, 15);
        sViewsWithIds.put(R.id.tv_ok, 16);
    }

    // views
    @NonNull
    private final RelativeLayout mBoundView0;

    public UserCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus sixteen mapped IDs. If a view under one of these IDs is
        // not of the cast type, construction throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private UserCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the base parameters, not the slots. For example, slot 14 goes
        // fifth and slot 10 goes seventh, so adding or moving a view means updating both the slot
        // map and this list.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (CircleImageView) bindings[14]
                , (ImageView) bindings[6]
                , (CircleImageView) bindings[10]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[13]
                , (IMSVGAImageView) bindings[11]
                , (ImageView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
        );
        this.mBoundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it to place the root in slot 0,
        // then links the root view to this binding.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no expressions depend on separate flags.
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
        // Returns false for every variable ID because the layout declares none.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock. With nothing bound, no views change, so the
        // pass only ends the pending state that hasPendingBindings reports.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
