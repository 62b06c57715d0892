package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.NoScrollViewPager;

public class BannerBinding2 extends VoiceHeadItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Each value is the slot in the bindings array where the view with that id is stored; slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.viewpager_banner, 2);
        sViewsWithIds.put(R.id.dot_Layout, 3);
    }

    public BannerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must cover slot 0 plus the three ids mapped above; a smaller count would
        // leave a mapped view outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must match the table above; a mismatch gives a ClassCastException
        // or the wrong view in a field.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (LinearLayout) bindings[3]
                , (NoScrollViewPager) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared after the view lookup has finished.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Calling invalidateAll() here leaves the binding dirty on creation, so its first pass runs at least
        // once.
        invalidateAll();
    }

    /**
     * Marks all bindings as dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 flags the single dirty bit; any nonzero value makes hasPendingBindings() report pending
            // work.
            mDirtyFlags = 1;
        }
        // The flag is set under the lock first, so a rebind started by requestRebind() sees the dirty state.
        requestRebind();
    }

    /**
     * @return true if the UI may need to refresh due to state changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so a new binding reports dirty until executeBindings() clears it.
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

    /**
     * Clears the dirty flags; this layout has no binding expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and reset happen under one lock, so a concurrent invalidateAll() is either captured
            // here or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
