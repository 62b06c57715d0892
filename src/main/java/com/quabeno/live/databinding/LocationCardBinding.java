/*
 * Binds the location card layout, whose root is a CardView, to LocationItemBinding's fields.
 * mapBindings fills a 14-slot array: slot 0 is the card and slots 1 to 13 are views looked up by
 * id. The private constructor passes those 13 up as three ConstraintLayouts, four ImageViews, two
 * SVGAImageViews and four TextViews. No variables are bound, so a dirty flag that construction and
 * invalidateAll raise and executeBindings clears is the only state.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public class LocationCardBinding extends LocationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CardView cardRoot;
    /**
     * -1 sets every bit, so the card reads as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public LocationCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13 (svg_voice); a lower count puts that slot out
        // of range.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LocationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ids alphabetically: cl_parent, content_view, img_boost, img_hi,
        // img_icon, img_voice, ll_voice, svg_hi, svg_voice, then tv_age, tv_location, tv_name and
        // tv_voice_time. The view with id ll_voice (slot 10) must be a ConstraintLayout or its
        // cast throws.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[1], (ImageView) bindings[3], (ImageView) bindings[8]
                , (ImageView) bindings[2], (ImageView) bindings[12], (ConstraintLayout) bindings[10], (SVGAImageView) bindings[9]
                , (SVGAImageView) bindings[13], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5]
                , (TextView) bindings[11]);

        this.cardRoot = (CardView) bindings[0];
        // Clears the tag the card carried for mapping, before setRootTag stores this binding on
        // the root.
        this.cardRoot.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Taken and reset under the lock; no views are updated because no expressions are
            // bound.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // The flag is set first so the scheduled pass sees work to do.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings run.
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Each id maps to one slot from 1 to 13, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.img_boost, 3);
        sViewsWithIds.put(R.id.cl_parent, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_age, 6);
        sViewsWithIds.put(R.id.tv_location, 7);
        sViewsWithIds.put(R.id.img_hi, 8);
        sViewsWithIds.put(R.id.svg_hi, 9);
        sViewsWithIds.put(R.id.ll_voice, 10);
        sViewsWithIds.put(R.id.tv_voice_time, 11);
        sViewsWithIds.put(R.id.img_voice, 12);
        sViewsWithIds.put(R.id.svg_voice, 13);
    }
}
