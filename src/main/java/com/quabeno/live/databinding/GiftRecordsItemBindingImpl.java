/*
 * Concrete binding for the gift record row. mapBindings fills a three-slot array: the root
 * ConstraintLayout goes in slot 0 and the two views from sViewsWithIds in slots 1 and 2. The
 * private constructor casts these slots and passes them to GiftRecordsItemBinding. The binding
 * declares no variables, so setVariable rejects every id and executeBindings only clears the dirty
 * flag that invalidateAll set.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class GiftRecordsItemBindingImpl extends GiftRecordsItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_gift_icon, 1);
    sViewsWithIds.put(R.id.tv_gift_cont, 2);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mRootView;

  public GiftRecordsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GiftRecordsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // initialize components
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    // initialize view tags
    this.setRootTag(root);
    // Construction ends by marking the binding dirty, so hasPendingBindings reports true until the
    // first scheduled rebind clears mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is read under the same lock that executeBindings and invalidateAll use, so a
      // check from another thread sees the latest value.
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


}
