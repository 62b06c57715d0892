/*
 * Binds the refresh-list layout to RefreshRecyclerBinding2. The public constructor calls
 * mapBindings with six slots: slot 0 is the root ConstraintLayout and slots 1 to 5 come from
 * viewIdMap. The private constructor casts the slots into the base fields, clears the root's tag,
 * registers itself with setRootTag and calls invalidateAll. There are no variables, so setVariable
 * rejects every id and executeBindings only resets dirtyFlags to 0.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.view.MultiStateView;

public class RefreshRecyclerBindingImpl extends RefreshRecyclerBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slot numbers run in layout order: background, title, refresh, state view, list.
    viewIdMap.put(R.id.v_bg, 1);
    viewIdMap.put(R.id.tv_title, 2);
    viewIdMap.put(R.id.refresh, 3);
    viewIdMap.put(R.id.multi_view, 4);
    viewIdMap.put(R.id.recycler, 5);
  }

  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout;

  public RefreshRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedViews, viewIdMap));
  }

  private RefreshRecyclerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base expects multiView first, so slot 4 is passed before slots 5 and 3. If the view at
    // multi_view is not a MultiStateView, this cast throws ClassCastException.
    super(bindingComponent, root, 0, (MultiStateView) bindings[4], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[3], (TextView) bindings[2], (View) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 is the single dirty bit; requestRebind then schedules a pass that clears it.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    synchronized (this) {
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
