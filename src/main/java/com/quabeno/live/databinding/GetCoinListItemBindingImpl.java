/*
 * Concrete binding for the coin list row. It finds the row's views by id, hands them to
 * GetCoinListItemBinding, and keeps a dirty flag that drives the rebind cycle. The public
 * constructor calls ViewDataBinding.mapBindings to fill a seven-slot array, with the root in slot
 * 0 and the views listed in sViewsWithIds in slots 1 to 6. The private constructor then casts each
 * slot to its view type. The binding accepts no variables and observes no fields, so a rebind only
 * clears mDirtyFlags.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class GetCoinListItemBindingImpl extends GetCoinListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array. For example, R.id.ll maps to 4,
    // so bindings[4] becomes the LinearLayout field llItem.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_icon, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_time, 3);
    sViewsWithIds.put(R.id.ll, 4);
    sViewsWithIds.put(R.id.tv_coin_item, 5);
    sViewsWithIds.put(R.id.img_coin_icon, 6);
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll narrows it to 1. Any nonzero
   * value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mRootView;

  public GetCoinListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private GetCoinListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // initialize components
    this.mRootView = (RelativeLayout) bindings[0];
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
