/*
 * Binds the music player layout to MusicPlayerBinding by mapping twelve id-tagged views and the
 * root into a 13-slot array and passing all thirteen, root included, to the base constructor. The
 * private constructor then uses the inherited public root field to clear the root's tag, tags the
 * root with this binding and calls invalidateAll. The lock-guarded dirtyFlags long is the only
 * state, and no variables or observable fields are bound.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class MusicPlayerBindingImpl extends MusicPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Ids take slots 1 to 12 and slot 0 is the root. v_click and v_bg sit at slots 1 and 2 but
        // are passed last to the base constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.v_click, 1);
        viewsWithIds.put(R.id.v_bg, 2);
        viewsWithIds.put(R.id.img_status, 3);
        viewsWithIds.put(R.id.tv_music_name, 4);
        viewsWithIds.put(R.id.img_down, 5);
        viewsWithIds.put(R.id.img_up, 6);
        viewsWithIds.put(R.id.seek_bar, 7);
        viewsWithIds.put(R.id.img_loop, 8);
        viewsWithIds.put(R.id.img_list, 9);
        viewsWithIds.put(R.id.img_start, 10);
        viewsWithIds.put(R.id.img_before, 11);
        viewsWithIds.put(R.id.img_next, 12);
    }
    // all bits set until the first binding pass
    private long dirtyFlags = -1L;

    public MusicPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is one more than the highest slot, img_next at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private MusicPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed as rootLayout, so the inherited root field is set by the time the
        // next statements run. The other arguments follow the base order. For example, img_before
        // at slot 11 is passed second.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[11]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (SeekBar) bindings[7]
            , (TextView) bindings[4]
            , (View) bindings[2]
            , (View) bindings[1]
            );
        // This class has no private root field, so this.root is the inherited field set by the
        // superclass call. It must stay after super. The unqualified root in setRootTag is the
        // constructor's View parameter.
        this.root.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1 in place of the initial -1L. Any nonzero value counts as
                // pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only zero, left by executeBindings, means no pass is pending.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
