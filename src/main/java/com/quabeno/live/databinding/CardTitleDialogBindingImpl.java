/*
 * Binds the same nine-ID card layout shape as the card summary binding, but passes the views to
 * TabPagerBinding's constructor. The delegating constructor maps the root into a 10-slot array,
 * and the private one casts slots 1–9 into CardView, LinearLayout, ImageView, RtlViewPager,
 * TextView and SmartTabLayout arguments in the superclass's order. With no variables or observed
 * fields, the binding only flags itself dirty on creation and clears that flag when
 * executeBindings runs.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class CardTitleDialogBindingImpl extends TabPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.img_title, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.summary, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.dot_container, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.pay_view_pager, 8);
        sViewsWithIds.put(R.id.img_close, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CardTitleDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardTitleDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slot 1 (card_view)
        // comes first, then slot 6 (dot_container), slot 9 (img_close), slot 2 (img_title) and so
        // on.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings runs after
        // construction.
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
