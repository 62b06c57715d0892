/*
 * Binds a sign-in switch list rooted in a ConstraintLayout, finding six child views by id, among
 * them a SwipeRefreshLayout, a MultiStateView and a check box, and handing them to
 * MultiStateListBaseBinding. mapBindings fills a seven-slot array from the static id table, and
 * the private constructor casts the slots into the base parameter order. Pending state lives in
 * one dirty-flag word under the instance lock; with no variables or observed fields, running the
 * bindings only clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.view.MultiStateView;

public class SignInSwitchBinding extends MultiStateListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids refresh to tv_content take slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.multi_view, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
        sViewsWithIds.put(R.id.signin_switch_ll, 4);
        sViewsWithIds.put(R.id.notification_signin_switch, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }

    public SignInSwitchBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SignInSwitchBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Passed in base order: slot 2 (multi_view) first, slot 5 (notification_signin_switch)
        // second, slot 1 (refresh) fourth as the SwipeRefreshLayout.
        super(bindingComponent, root, 0

                , (MultiStateView) bindings[2]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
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
        // Defers the pass to a later schedule rather than binding now.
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
        // Swaps the flags out under the lock, leaving zero so hasPendingBindings reports no work
        // afterward.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
