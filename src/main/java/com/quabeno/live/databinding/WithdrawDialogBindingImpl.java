/*
 * Binds the withdraw dialog layout to WithdrawDialogBinding. The public constructor has
 * mapBindings fill nine slots: slot 0 is the root ConstraintLayout and slots 1 to 8 come from
 * viewIdMap. The private constructor casts each slot into the base's parameter order, then clears
 * the root's tag, records this binding on the root and calls invalidateAll. setVariable and
 * onFieldChange always return false because the layout has no variables to set or observe.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class WithdrawDialogBindingImpl extends WithdrawDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Numbering follows layout order. The 9 passed to mapBindings is the top index, 8, plus one.
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.ll_value, 2);
    viewIdMap.put(R.id.tv_value, 3);
    viewIdMap.put(R.id.cl_balance, 4);
    viewIdMap.put(R.id.tv_balance, 5);
    viewIdMap.put(R.id.tv_balance_value, 6);
    viewIdMap.put(R.id.tv_confirm, 7);
    viewIdMap.put(R.id.tv_cancel, 8);
  }

  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout;

  public WithdrawDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedViews, viewIdMap));
  }

  private WithdrawDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 4, 2, 5, 6, 8, 7, 1, 3 feed clBalance, llValue, tvBalance, tvBalanceValue, tvCancel,
    // tvConfirm, tvTitle and tvValue, in that order.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Uses the same lock as the write in invalidateAll. After this block, hasPendingBindings
    // returns false until the next invalidateAll.
    synchronized (this) {
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
