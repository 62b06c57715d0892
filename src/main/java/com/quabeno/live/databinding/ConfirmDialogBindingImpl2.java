/*
 * Binds an inflated confirm-dialog layout to ConfirmDialogBinding4. mapBindings gathers the root
 * and seven named views into an array using viewIdMap. The private constructor casts them into the
 * base fields, and invalidateAll marks the binding dirty. With no variables and no observed
 * fields, setVariable and onFieldChange always return false and a binding pass only clears the
 * dirty flag.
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

import com.quabeno.live.R;

public class ConfirmDialogBindingImpl2 extends ConfirmDialogBinding4 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // These slot numbers decide array positions. The 8 passed to mapBindings is one more than the
    // largest slot, 7.
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.tv_content, 2);
    viewIdMap.put(R.id.cl_balance, 3);
    viewIdMap.put(R.id.tv_balance, 4);
    viewIdMap.put(R.id.tv_balance_value, 5);
    viewIdMap.put(R.id.tv_confirm, 6);
    viewIdMap.put(R.id.tv_cancel, 7);
  }

  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout;

  public ConfirmDialogBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedViews, viewIdMap));
  }

  private ConfirmDialogBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // tv_cancel is slot 7 and tv_confirm is slot 6. They are passed as bindings[7] then
    // bindings[6] to match the tvCancel, tvConfirm parameter order.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then links the root view back to this
    // binding.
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
      // Any nonzero value counts as pending, including the initial -1.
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
