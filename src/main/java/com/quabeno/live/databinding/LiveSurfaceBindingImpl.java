/*
 * Concrete binding for a layout whose root is the CardView itself, so it keeps no separate
 * rootLayout field. The constructor has mapBindings fill a nine-slot array and casts each slot to
 * its view type for the base constructor. It then clears the card's tag, registers this binding on
 * the root and schedules a first rebind. With no variables and no observed fields, a rebind only
 * clears the dirty flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quabeno.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public class LiveSurfaceBindingImpl extends LiveSurfaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_view, 1);
        sViewsWithIds.put(R.id.img_head, 2);
        sViewsWithIds.put(R.id.img_real_bg, 3);
        sViewsWithIds.put(R.id.img_bg, 4);
        sViewsWithIds.put(R.id.img_loading, 5);
        sViewsWithIds.put(R.id.ll_live, 6);
        sViewsWithIds.put(R.id.svg_live, 7);
        // Slots 1 to 8 cover the child views and slot 0 holds the root, which gives the array size
        // of 9 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_offline, 8);
    }

    private long dirtyFlags = -1L;

    public LiveSurfaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiveSurfaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // imgBg takes slot 4 and imgHead takes slot 2, as set in the table above. A view of
        // another type at that id makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (SurfaceView) bindings[1]
            , (SVGAImageView) bindings[7]
            , (TextView) bindings[8]
            );
        // card is slot 0, the root, so this clears the root's plain tag before setRootTag records
        // the binding on it.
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
