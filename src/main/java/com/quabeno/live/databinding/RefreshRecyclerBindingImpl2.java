/*
 * Builds the concrete binding for a refreshable list with a constraint layout root. The static
 * table gives two view ids their slots, mapBindings fills a three-slot array, and the private
 * constructor casts the slots into the parent's fields. No variables are bound, so the dirty flag
 * only marks the first binding pass. invalidateAll sets the flag and executeBindings clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class RefreshRecyclerBindingImpl2 extends RefreshRecyclerBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // R.id.refresh takes slot 1 and R.id.recycler takes slot 2. With the root in slot 0, the array
    // size is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh, 1);
    sViewsWithIds.put(R.id.recycler, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts as all bits set and becomes 0x1 in the constructor. Both values count as pending.
   */
  private long dirtyFlags = -1L;

  public RefreshRecyclerBindingImpl2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RefreshRecyclerBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2] (recycler) is passed before bindings[1] (refresh) to match the parent's
    // parameter order.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag and requests a rebind, so the binding reports pending work until its first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero flag counts as pending. This covers the initial -1L, the 0x1 set by
      // invalidateAll, and anything else.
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
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // no bound variables; only the dirty flags are cleared
  }
}
