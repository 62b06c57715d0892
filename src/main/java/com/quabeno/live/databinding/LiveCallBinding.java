/*
 * Concrete binding for the audio call screen. It maps one icon view and three included layouts:
 * calling, connected voice and passive incoming call. It hands them to ContainerBinding2 as
 * headerBinding, bodyBinding and footerBinding. Invalidation, the pending check and each binding
 * pass all cascade from this binding into the three child bindings. The screen itself declares no
 * variables.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quabeno.live.R;

/**
 * Hand-written in the shape of the generated binding for layout/activity_audio_call.xml: no
 * variables, 3 included layouts.
 */
public class LiveCallBinding extends ContainerBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root, three included layouts and the icon view. setIncludes on slot 0
        // means the includes sit under the root. They are named by their layout file, with their
        // binding slots and layout ids in matching order, so include_voice_connected goes to slot
        // 2 with R.layout.include_voice_connected.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"include_video_calling", "include_voice_connected", "include_video_passive_calling"},
                new int[] {1, 2, 3},
                new int[] {R.layout.include_video_calling, R.layout.include_voice_connected, R.layout.include_video_passive_calling});
        sViewsWithIds = new SparseIntArray();
        // The one plain id view takes slot 4, after the three include slots.
        sViewsWithIds.put(R.id.icon_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LiveCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives one tracked slot to each included binding. The casts fix which
        // include becomes header, body and footer: slot 1 is the calling layout, slot 2 the
        // voice-connected body, and slot 3 the passive-calling layout.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[4]
                , (com.quabeno.live.databinding.CallingBinding) bindings[1]
                , (com.quabeno.live.databinding.BodyBinding) bindings[2]
                , (com.quabeno.live.databinding.CallAcceptBinding) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is bit 3, the first bit above the three slots reserved by the local field count
            // of 3.
            mDirtyFlags = 0x8L;
        }
        // Invalidating the children here makes a full refresh of the screen redraw the included
        // layouts as well. This needs the three child bindings to be set before the constructor
        // reaches invalidateAll.
        headerBinding.invalidateAll();
        bodyBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if any included layout still has work, even when this
        // binding's own flag is clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so a change reported for an included layout does not
        // mark this binding dirty by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Order is header, body, then footer. executeBindingsOn runs each child's pending pass as
        // part of this one.
        executeBindingsOn(headerBinding);
        executeBindingsOn(bodyBinding);
        executeBindingsOn(footerBinding);
    }
}
