/*
 * Binds the violation-type layout to ViolationTypeBinding. mapBindings fills eight slots: slot 0
 * is the root ConstraintLayout and slots 1 to 7 come from viewIdMap. The private constructor
 * reorders the slots into the base's alphabetical parameters, then clears the root tag, links the
 * root to this binding and marks it dirty. No variables exist, so binding passes change no views.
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

public class ViolationTypeBindingImpl extends ViolationTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Indices follow on-screen order: title, line, then the five options. The highest index, 7,
    // plus one gives the 8 passed below.
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.v_line, 2);
    viewIdMap.put(R.id.tv_pornography, 3);
    viewIdMap.put(R.id.tv_violence, 4);
    viewIdMap.put(R.id.tv_advertising, 5);
    viewIdMap.put(R.id.tv_underage, 6);
    viewIdMap.put(R.id.tv_other, 7);
  }

  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout;

  public ViolationTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedViews, viewIdMap));
  }

  private ViolationTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Alphabetical parameters mean slots 5, 7, 3, 1, 6, 4, 2 are passed in that order. They feed
    // advertising, other, pornography, title, underage, violence and line.
    super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (View) bindings[2]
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
      // Returns true from construction until executeBindings resets the flag.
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
