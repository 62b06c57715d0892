/*
 * Binds a gift dialog layout to typed fields. mapBindings fills a ten-slot array, with the root
 * RelativeLayout in slot 0 and slots 1 to 9 filled from the IDs in sViewsWithIds. The private
 * constructor casts each slot into the base class in the base class's argument order, which
 * differs from slot order. The layout binds nothing, so the dirty flag only records whether a
 * scheduled rebind is still pending, and executeBindings clears it.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;
import com.cloud.im.ui.widget.IMSVGAImageView;

public class SvgaGiftBinding extends SvgaGiftBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.svga, 3);
        sViewsWithIds.put(R.id.nick_age, 4);
        sViewsWithIds.put(R.id.country_icon, 5);
        // The ID country goes to slot 6, which the constructor passes second, as countryText. The
        // field name is not the ID name, so it should not be searched for as such.
        sViewsWithIds.put(R.id.country, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.tv_ok, 9);
    }

    // views
    @NonNull
    private final RelativeLayout mBoundView0;

    public SvgaGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SvgaGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are listed in base-class order, not slot order. For example, slot 6 comes
        // second and slot 5 third, so any edit must keep each cast paired with the right base
        // parameter.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (CircleImageView) bindings[2]
                , (ImageView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (IMSVGAImageView) bindings[3]
                , (TextView) bindings[9]
        );
        this.mBoundView0 = (RelativeLayout) bindings[0];
        // Drops the root's layout tag after mapBindings has placed the root in slot 0, and ties
        // the root view to this binding.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the pending bit; requestRebind then schedules executeBindings, which clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has zeroed the flags
            // under the same lock.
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
