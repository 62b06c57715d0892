/*
 * Binds the item_dialog_subscription_pay2 views, which have no variables or expressions. The
 * constructor has mapBindings fill a 17-slot array from the id table, casts each slot to the
 * parent's parameter type in alphabetical field order, tags the root and calls invalidateAll to
 * queue a first pass. From then on the dirty mask is the only state: invalidateAll sets it under
 * the lock, hasPendingBindings reads it and executeBindings clears it.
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

public class SubscriptionPay2BindingImpl extends SubscriptionPay2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Sixteen ids take slots 1 to 16 and slot 0 is the root, which gives the 17 passed to
   * mapBindings. A new view needs a fresh slot and a larger count.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_unselected, 1);
    sViewsWithIds.put(R.id.img_selected, 2);
    sViewsWithIds.put(R.id.v_default_bg, 3);
    sViewsWithIds.put(R.id.v_top_bg2_anchor, 4);
    sViewsWithIds.put(R.id.cl_save, 5);
    sViewsWithIds.put(R.id.img_selected_anchor, 6);
    sViewsWithIds.put(R.id.v_top_bg2, 7);
    sViewsWithIds.put(R.id.tv_save, 8);
    sViewsWithIds.put(R.id.v_top_bg, 9);
    sViewsWithIds.put(R.id.tv_give_away, 10);
    sViewsWithIds.put(R.id.tv_months, 11);
    sViewsWithIds.put(R.id.tv_months_content, 12);
    sViewsWithIds.put(R.id.tv_total, 13);
    sViewsWithIds.put(R.id.tv_mean_months, 14);
    sViewsWithIds.put(R.id.tv_free_day, 15);
    sViewsWithIds.put(R.id.v_line, 16);
  }
  // views
  @NonNull
  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  public SubscriptionPay2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private SubscriptionPay2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters follow alphabetical order, while slots follow the table: clSave comes from slot
    // 5, imgUnselected from slot 1, tvFreeDay from 15 and vTopBg2Anchor from 4.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[4]
        );
    this.root = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag so that the binding can later be found from the
    // root view.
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
      // Only this binding's own mask counts, as no child bindings are included.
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
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // no bound expressions in this layout; only the flags are reset
  }

}
