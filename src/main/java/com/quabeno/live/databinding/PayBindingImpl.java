/*
 * Concrete binding for the payment screen: it finds eight views, among them a SmartTabLayout and
 * an RtlViewPager, and passes them to AbstractPayBinding, which stores them in final fields.
 * mapBindings fills a nine-slot array, with the root ConstraintLayout in slot 0 and the ids from
 * sViewsWithIds in slots 1 to 8. Construction ends with invalidateAll. The scheduled
 * executeBindings only clears mDirtyFlags, since the binding holds no variables.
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

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PayBindingImpl extends AbstractPayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow this list. For example, R.id.anchor at 2 becomes bindings[2], which is
    // passed as the first view argument and becomes the anchor field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_title, 1);
    sViewsWithIds.put(R.id.anchor, 2);
    sViewsWithIds.put(R.id.cl_gems, 3);
    sViewsWithIds.put(R.id.img_gems, 4);
    sViewsWithIds.put(R.id.tv_coin, 5);
    sViewsWithIds.put(R.id.tv_earn_gems, 6);
    sViewsWithIds.put(R.id.tab_layout, 7);
    sViewsWithIds.put(R.id.pay_view_pager, 8);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mRootView;

  public PayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields the base class tracks, which matches onFieldChange
    // ignoring every change.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (RtlViewPager) bindings[8]
        , (SmartTabLayout) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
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
    // The flag is read under the lock because invalidateAll and executeBindings change it inside
    // the same monitor.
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
