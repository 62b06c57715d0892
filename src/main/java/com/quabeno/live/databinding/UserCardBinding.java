/*
 * Concrete binding for the user detail card with no variables. At construction it maps the
 * inflated tree into a 19-slot array, hands slots 1 to 18 to the base class as typed views and
 * keeps slot 0, the root layout, for itself. The ids in sViewsWithIds decide which view lands in
 * which slot, so that table and the cast order in the private constructor must agree. After
 * construction the binding is marked dirty once and a rebind is scheduled; executeBindings only
 * clears the mark, since there is nothing to bind.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quabeno.live.R;

/**
 * Hand-written in the shape of the generated binding for layout/dialog_user_details.xml: no
 * variables.
 */
public class UserCardBinding extends UserCardBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index in the bindings array; mapBindings looks up every view's
     * id here while walking the tree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes start at 1 because slot 0 holds the root; for example R.id.avatar_image maps to
        // 2, so the private constructor casts bindings[2] to CircleImageView and passes it as
        // avatarImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_group, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.ban_button, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.contribute_text, 5);
        sViewsWithIds.put(R.id.country_icon, 6);
        sViewsWithIds.put(R.id.follow_svga, 7);
        sViewsWithIds.put(R.id.gift_button, 8);
        sViewsWithIds.put(R.id.hi_button, 9);
        sViewsWithIds.put(R.id.host_badge, 10);
        sViewsWithIds.put(R.id.kick_button, 11);
        sViewsWithIds.put(R.id.like_button, 12);
        sViewsWithIds.put(R.id.mention_button, 13);
        sViewsWithIds.put(R.id.more_info_button, 14);
        sViewsWithIds.put(R.id.name_text, 15);
        sViewsWithIds.put(R.id.rank_icon, 16);
        sViewsWithIds.put(R.id.seat_group, 17);
        sViewsWithIds.put(R.id.sit_button, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A nonzero value means hasPendingBindings reports work; only executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root plus the 18 ids registered above. A view whose id is not
        // in the table is not stored, so adding a view means adding its id here, raising this
        // count and adding a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable values are tracked. The casts follow slots 1
        // to 18 in the order of the base constructor's parameters, and a wrong view type fails
        // with ClassCastException when the binding is created.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (com.quabeno.live.widget.CircleImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[18]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the scheduled rebind never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
