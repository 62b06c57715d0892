/*
 * Binds the pay2 item views, which have no variables or expressions. The constructor maps eight
 * ids to slots, passes each slot to the parent in that class's parameter order, tags the root and
 * schedules a first pass. After that the dirty mask is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, all under the instance lock.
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
import com.cloud.im.ui.widget.IMSVGAImageView;

public class PayDialog2BindingImpl extends PayDialog2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Eight ids plus slot 0 for the root give the size 9 passed to mapBindings; each slot number
   * must be unique and below that size.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_bg, 1);
    sViewsWithIds.put(R.id.svg_pay, 2);
    sViewsWithIds.put(R.id.ll_value, 3);
    sViewsWithIds.put(R.id.tv_value, 4);
    sViewsWithIds.put(R.id.tv_give_away, 5);
    sViewsWithIds.put(R.id.tv_save, 6);
    sViewsWithIds.put(R.id.v_bg, 7);
    sViewsWithIds.put(R.id.tv_money, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  public PayDialog2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PayDialog2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order differs from slot order: tvMoney takes slot 8, tvSave slot 6 and vBg slot 7,
    // as the table assigns them.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (com.cloud.im.ui.widget.IMSVGAImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[7]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    // The mask is copied and cleared in one locked step. An invalidateAll that arrives during a
    // pass therefore sets it again and is served by the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // no bound expressions in this layout; only the flags are reset
  }
}
