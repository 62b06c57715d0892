/*
 * Concrete binding for the wallet screen. It finds nineteen views by id, including a
 * MultiStateView, a SwipeRefreshLayout, a RecyclerView, a ProgressBar and three RelativeLayout
 * rows, and passes them to AbstractWalletBinding. mapBindings fills a 20-slot array, with the root
 * ConstraintLayout in slot 0 and slots 1 to 19 taken from sViewsWithIds. The private constructor
 * casts each slot and passes the views in superclass parameter order, which groups them by view
 * type rather than by slot. The binding accepts no variables, so a rebind only clears mDirtyFlags.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.view.MultiStateView;

public class WalletBindingImpl extends AbstractWalletBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id's slot is where the constructor reads it. For example, R.id.loading is slot 7, cast
    // to ProgressBar, and R.id.recycleView is slot 14, cast to RecyclerView.
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.rl_fyber_item, 4);
    sViewsWithIds.put(R.id.img_fyber_icon, 5);
    sViewsWithIds.put(R.id.rl_video_item, 6);
    sViewsWithIds.put(R.id.loading, 7);
    sViewsWithIds.put(R.id.img_video_icon, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.tv_time, 10);
    sViewsWithIds.put(R.id.multi_view, 11);
    sViewsWithIds.put(R.id.content_view, 12);
    sViewsWithIds.put(R.id.refresh, 13);
    sViewsWithIds.put(R.id.recycleView, 14);
    sViewsWithIds.put(R.id.img_go_bg, 15);
    sViewsWithIds.put(R.id.rl_go_btn, 16);
    sViewsWithIds.put(R.id.ll_balance, 17);
    sViewsWithIds.put(R.id.tv_balance, 18);
    sViewsWithIds.put(R.id.tv_btn_vip, 19);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mRootView;

  public WalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 slots: nineteen mapped ids plus the root at index 0. This size must grow along with the
    // id list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private WalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (FrameLayout) bindings[12]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[15]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[17]
        , (ProgressBar) bindings[7]
        , (MultiStateView) bindings[11]
        , (RecyclerView) bindings[14]
        , (SwipeRefreshLayout) bindings[13]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        );
    // initialize components
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    // initialize view tags
    this.setRootTag(root);
    // Leaves mDirtyFlags nonzero and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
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
    // No field is observed, so every change notification is reported as unhandled.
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
      // Clearing inside the lock means a concurrent invalidateAll cannot be lost between the read
      // and the reset.
      mDirtyFlags = 0;
    }
  }


}
