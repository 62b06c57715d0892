/*
 * Wires a privacy-send dialog layout to typed fields. mapBindings fills an eight-slot array, with
 * the root RelativeLayout in slot 0 and slots 1 to 7 taken from the IDs in sViewsWithIds. The
 * private constructor casts each slot into the base class. With no variables or observed fields,
 * the binding keeps only a dirty flag that says whether a scheduled rebind is pending, and
 * executeBindings just resets it.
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
import com.cloud.im.ui.widget.CornerImageView;

public class PrivacySendBinding extends PrivacySendBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        // For example, im_msg_image is given slot 3, which the constructor casts to
        // CornerImageView and passes as imMsgImage.
        sViewsWithIds.put(R.id.im_msg_image, 3);
        sViewsWithIds.put(R.id.send_privacy, 4);
        sViewsWithIds.put(R.id.tips, 5);
        sViewsWithIds.put(R.id.send_free, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }

    // views
    @NonNull
    private final RelativeLayout mBoundView0;

    public PrivacySendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven mapped IDs. A view of another type under one of these
        // IDs makes the matching cast throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrivacySendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (CornerImageView) bindings[3]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Slot 0 is the root that mapBindings found. Clearing its tag removes the layout marker,
        // and setRootTag links the root view back to this binding.
        this.mBoundView0 = (RelativeLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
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
            // Pending means the flag is nonzero. This holds from construction or invalidateAll
            // until executeBindings clears it.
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
        // Reads and zeroes the flags under the lock. With nothing bound, no view changes, so the
        // pass only ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
