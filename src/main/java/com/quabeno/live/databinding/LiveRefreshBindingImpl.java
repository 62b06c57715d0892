/*
 * Concrete binding for a layout whose root is a LinearLayout. It finds twelve views by id, among
 * them a LiveTabLayout, an RtlViewPager and the ll_refresh container, and passes them to
 * LiveFragmentBinding2. mapBindings fills a 13-slot array from sViewsWithIds, with the root in
 * slot 0. The private constructor casts the slots in the superclass parameter order, not slot
 * order. invalidateAll sets mDirtyFlags and requests a rebind, and executeBindings clears the flag
 * without touching any view.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.R;
import com.quabeno.live.widget.tab.LiveTabLayout;

public class LiveRefreshBindingImpl extends LiveFragmentBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // For example, R.id.tabLayout is slot 7, so bindings[7] is cast to LiveTabLayout. If an id's
    // view is absent from the inflated layout, mapBindings leaves that slot null.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.close_iv, 2);
    sViewsWithIds.put(R.id.img_location, 3);
    sViewsWithIds.put(R.id.img_county_fill, 4);
    sViewsWithIds.put(R.id.img_creat_home, 5);
    sViewsWithIds.put(R.id.ll_content, 6);
    sViewsWithIds.put(R.id.tabLayout, 7);
    sViewsWithIds.put(R.id.view, 8);
    sViewsWithIds.put(R.id.viewpager, 9);
    sViewsWithIds.put(R.id.ll_refresh, 10);
    sViewsWithIds.put(R.id.img_icon, 11);
    sViewsWithIds.put(R.id.tv_refresh, 12);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mRootView;

  public LiveRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 equals the twelve mapped ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private LiveRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[11]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[10]
        , (LiveTabLayout) bindings[7]
        , (TextView) bindings[12]
        , (View) bindings[8]
        , (RtlViewPager) bindings[9]
        );
    // initialize components
    this.mRootView = (LinearLayout) bindings[0];
    // Clears the inflation tag on the root before setRootTag stores this binding there.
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
      // The flag is reset under the lock, so hasPendingBindings returns false once a rebind has
      // run.
      mDirtyFlags = 0;
    }
  }


}
