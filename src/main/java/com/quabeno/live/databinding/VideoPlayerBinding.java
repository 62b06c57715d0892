/*
 * Concrete binding for a video call screen whose root contains three included layouts plus a
 * loading view, a TextureView and a SurfaceView. The constructor maps 7 slots, passes the three
 * included child bindings and the three id'd views to the base class, and keeps the root for
 * itself. Every lifecycle call fans out to the children: invalidateAll marks all three dirty,
 * hasPendingBindings asks each of them, and executeBindings runs their pending work after clearing
 * its own flag.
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
 * Hand-written in the shape of the generated binding for layout/activity_call.xml: no variables, 3
 * included layouts.
 */
public class VideoPlayerBinding extends VideoLiveBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 for the root, 1 to 3 for the includes registered below and 4 to 6 for the
        // id'd views. The first argument of setIncludes, 0, says the includes sit inside the root
        // view.
        sIncludes = new IncludedLayouts(7);
        // The three arrays run in parallel: each include's layout name, the slot its binding fills
        // and its layout resource, so the second entry puts the include_video_connected binding in
        // bindings[2].
        sIncludes.setIncludes(0,
                new String[] {"include_video_calling", "include_video_connected", "include_video_passive_calling"},
                new int[] {1, 2, 3},
                new int[] {R.layout.include_video_calling, R.layout.include_video_connected, R.layout.include_video_passive_calling});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.texture_view, 5);
        sViewsWithIds.put(R.id.surface_view, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, matching the three included bindings; the casts must
        // follow the slot numbers set up in the static block.
        super(bindingComponent, root, 3
                , (com.quabeno.live.databinding.CallingBinding) bindings[1]
                , (com.quabeno.live.databinding.FreeCallBinding) bindings[2]
                , (com.quabeno.live.databinding.CallAcceptBinding) bindings[3]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[4]
                , (android.view.TextureView) bindings[5]
                , (android.view.SurfaceView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding's own flag, separate from the children's, so hasPendingBindings stays
            // true until this binding's executeBindings runs.
            mDirtyFlags = 0x8L;
        }
        toolbarInclude.invalidateAll();
        controlsInclude.invalidateAll();
        overlayInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only once the own flag is clear, so a child with pending work still makes the
        // whole screen report pending bindings.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (controlsInclude.hasPendingBindings()) {
            return true;
        }
        if (overlayInclude.hasPendingBindings()) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each included binding's pending work runs after this binding's flag is cleared, in the
        // same order used by invalidateAll.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(controlsInclude);
        executeBindingsOn(overlayInclude);
    }
}
