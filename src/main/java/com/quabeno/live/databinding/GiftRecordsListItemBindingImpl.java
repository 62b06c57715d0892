/*
 * Concrete binding for the gift records list row: it maps eight ids plus the root into a nine-slot
 * array and hands the views to GiftRecordsListItemBinding. The private constructor reads the slots
 * out of order to match the superclass parameters and takes the root ConstraintLayout from slot 0.
 * It then tags the root and marks the binding dirty. Rebinding does nothing beyond clearing
 * mDirtyFlags, because no variables or observed fields exist; this is also why onFieldChange and
 * setVariable both return false.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

public class GiftRecordsListItemBindingImpl extends GiftRecordsListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.view maps to slot 1, which is read as bindings[1] for the plain View field view.
    // Renumbering an entry requires the same change in the matching constructor cast.
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.rl_no, 2);
    sViewsWithIds.put(R.id.tv_num, 3);
    sViewsWithIds.put(R.id.img_num, 4);
    sViewsWithIds.put(R.id.head, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.tv_cont, 7);
    sViewsWithIds.put(R.id.img_gift_icon, 8);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mRootView;

  public GiftRecordsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: index 0 holds the root and indexes 1 to 8 hold the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private GiftRecordsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[5]
        , (ImageView) bindings[8]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (View) bindings[1]
        );
    // initialize components
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    // initialize view tags
    this.setRootTag(root);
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
    // Returning false for every id means any variable set through this binding is ignored.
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
