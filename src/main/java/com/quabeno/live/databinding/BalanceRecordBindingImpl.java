/*
 * Builds a BalanceRecordBinding from an inflated root view. The public constructor has mapBindings
 * collect views into an array by the indices in viewIdMap. The private constructor casts each slot
 * to the type the base class expects, and invalidateAll then schedules a first binding pass. The
 * layout has no variables or observed fields, so a pass only clears dirtyFlags.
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

import com.quabeno.live.R;

public class BalanceRecordBindingImpl extends BalanceRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Each id maps to a slot in the array that mapBindings fills, and the root is taken from slot
    // 0. The size of 6 passed below is therefore the highest index, 5, plus one.
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.tv_balance, 2);
    viewIdMap.put(R.id.tv_balance_value, 3);
    viewIdMap.put(R.id.recycler, 4);
    viewIdMap.put(R.id.tv_content, 5);
  }

  /**
   * Starts as -1, with all bits set, so hasPendingBindings reports work before the first pass.
   * invalidateAll then sets it to 1 and executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout;

  public BalanceRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedViews, viewIdMap));
  }

  private BalanceRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match viewIdMap. For example, tv_title is slot 1 and becomes the last
    // argument, tvTitle, while recycler is slot 4 and becomes the first.
    super(bindingComponent, root, 0, (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then links the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Returns false for every field because the layout observes nothing, which is also why 0 local
    // fields are passed to the base.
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
