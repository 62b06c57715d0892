/*
 * Concrete binding for a live card list item. It maps nine id views into slots 1 to 9, casts them
 * into the fields of GodGirlLiveBinding, and keeps one dirty bit for the rebind cycle. There are
 * no variables or observed fields, so every binding pass only clears that bit. Callers fill the
 * card views directly through the inherited fields.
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
 * Hand-written in the shape of the generated binding for layout/item_god_girl_live_layout.xml: no
 * variables.
 */
public class LiveCardItemBindingImpl extends GodGirlLiveBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids are in alphabetical order, and slot numbers follow it: age_text is 1 and
        // time_text is 9. The casts in the private constructor must list the views in the same
        // order that GodGirlLiveBinding's constructor takes them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.age_text, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.bg_image, 3);
        sViewsWithIds.put(R.id.city_text, 4);
        sViewsWithIds.put(R.id.level_image, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.shadow_view, 7);
        sViewsWithIds.put(R.id.svga_image, 8);
        sViewsWithIds.put(R.id.time_text, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the root plus nine id views. If an id is added without raising this count,
        // the array is too small for its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LiveCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4, 6 and 9 are all TextViews. If the layout and the superclass drift apart, the
        // age, city, name and time texts can swap silently without any cast failure. shadow_view
        // at slot 7 is passed as a plain View.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.quabeno.live.widget.CircleImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[7]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
                , (android.widget.TextView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping. setRootTag then links this binding to the
        // root, so the row view can be traced back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the views and root tag are in place, so the first scheduled pass sees
        // a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields, bit 0 is the only flag in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id, since this card layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag; no view values are written during the pass.
            mDirtyFlags = 0;
        }
    }
}
