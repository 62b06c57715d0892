/*
 * Binds the live room layout, which includes three other layouts, and keeps their bindings in step
 * with its own. The static block declares the three includes and the four plain view ids.
 * mapBindings fills an eight-slot array with the root, the three nested bindings and the views,
 * and the constructor casts them into LiveRoomBinding. invalidateAll, hasPendingBindings and
 * executeBindings each reach the nested bindings as well as this binding's own flag; no variables
 * or observed fields are supported.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class LiveRoomBindingImpl extends LiveRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The includes sit under slot 0, the root, and their bindings fill slots 1 to 3. Plain
        // view ids therefore start at slot 4.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0,
                new String[]{"include_video_passive_calling", "include_video_calling", "include_live_connected"},
                new int[]{1, 2, 3},
                new int[]{R.layout.include_video_passive_calling, R.layout.include_video_calling, R.layout.include_live_connected});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.texture_full, 4);
        viewsWithIds.put(R.id.video_view, 5);
        viewsWithIds.put(R.id.loading_progress, 6);
        viewsWithIds.put(R.id.giftDynamic, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LiveRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private LiveRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count passed to the base class. Slots 1 to 3 hold nested
        // bindings, so they are cast to binding types rather than view types.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[7]
                , (com.quabeno.live.databinding.CallingBinding) bindings[2]
                , (com.quabeno.live.databinding.IncludeVideoCallingBinding) bindings[3]
                , (com.quabeno.live.databinding.CallAcceptBinding) bindings[1]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[6]
                , (android.view.TextureView) bindings[4]
                , (android.view.SurfaceView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is this binding's own dirty bit. The nested bindings are invalidated one by one
            // below because each keeps its own flags.
            mDirtyFlags = 0x8L;
        }
        connectedInclude.invalidateAll();
        passiveCallingInclude.invalidateAll();
        callingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any nested binding counts as pending here too, so the method returns
        // true as soon as one reports it.
        if (connectedInclude.hasPendingBindings()) {
            return true;
        }
        if (passiveCallingInclude.hasPendingBindings()) {
            return true;
        }
        if (callingInclude.hasPendingBindings()) {
            return true;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Clearing this binding's flag does not clear the children's flags, so each nested binding
        // is run explicitly in turn.
        executeBindingsOn(connectedInclude);
        executeBindingsOn(passiveCallingInclude);
        executeBindingsOn(callingInclude);
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
