/*
 * Binds the item_dialog_pay views, which have no variables or expressions. The constructor maps
 * nine ids to slots, passes them to PayDialogBinding3 in its parameter order, tags the root and
 * schedules a first pass. After that the only state is the dirty mask, which invalidateAll sets to
 * 1 and executeBindings resets to 0 under the instance lock.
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

public class PayDialogBindingImpl2 extends PayDialogBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Nine ids plus slot 0 for the root give the size 10 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_bg, 1);
    sViewsWithIds.put(R.id.svg_pay, 2);
    sViewsWithIds.put(R.id.ll_value, 3);
    sViewsWithIds.put(R.id.tv_value, 4);
    sViewsWithIds.put(R.id.tv_give_away, 5);
    sViewsWithIds.put(R.id.v_bg, 6);
    sViewsWithIds.put(R.id.tv_money, 7);
    sViewsWithIds.put(R.id.tv_save, 8);
    sViewsWithIds.put(R.id.tv_proportion, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  public PayDialogBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PayDialogBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow the table, not parameter order: tvMoney is slot 7, tvProportion 9,
    // tvSave 8 and vBg 6.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (com.cloud.im.ui.widget.IMSVGAImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[6]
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
    // A nonzero mask means a pass is pending. With no child bindings, this binding's own mask is
    // the whole answer.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count passed to the parent is 0.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is rejected, so setting a variable on this binding changes nothing.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // no bound expressions in this layout; only the flags are reset
  }

}
