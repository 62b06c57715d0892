/*
 * Binds a two-button confirm layout. The constructor maps the inflated view tree into a slot
 * array, hands the two text views to the base class, tags the root and marks the binding dirty.
 * All binding state is one dirty-flag word guarded by this object's lock: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view, because
 * setVariable accepts no variable.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quabeno.live.R;

public class ConfirmDialogBinding5 extends ConfirmDialogBindingBase2 {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps a view id to its slot in the array built by mapBindings; slot 0 is the root, so the two
    // ids take slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_del_btn, 1);
    sViewsWithIds.put(R.id.tv_cancel_btn, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mRoot;

  public ConfirmDialogBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 is the root plus the two ids in the map, and it must grow with that map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ConfirmDialogBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, so slot 2 (tv_cancel_btn) becomes
    // cancelButton and slot 1 (tv_del_btn) becomes deleteButton.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
    );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    // The all-ones field initializer has already run by this point, so this call leaves the flags
    // at 1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
