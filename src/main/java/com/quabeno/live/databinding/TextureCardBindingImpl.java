/*
 * Concrete binding whose root view is the CardView, so slot 0 of the mapped array becomes card and
 * no separate root field exists. The constructor maps four slots, passes them to the base, clears
 * the card's tag, attaches this binding to the root and schedules a rebind. Since nothing can be
 * bound, that rebind only clears the dirty flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class TextureCardBindingImpl extends TextureCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.texture_full, 1);
        sViewsWithIds.put(R.id.img_resume, 2);
        // texture_full is slot 1, img_resume is slot 2 and img_close is slot 3. With the root in
        // slot 0, that gives the size of 4 used below.
        sViewsWithIds.put(R.id.img_close, 3);
    }

    private long dirtyFlags = -1L;

    public TextureCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextureCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imgClose reads slot 3 and imgResume reads slot 2, matching the table. Swapping either id
        // there without changing these indices would hand the wrong view to each field.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextureView) bindings[1]
            );
        this.card.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
