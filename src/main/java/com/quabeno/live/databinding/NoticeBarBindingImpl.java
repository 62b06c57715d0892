/*
 * Builds the concrete notice bar binding. The static table gives seven view ids their slots,
 * mapBindings fills an eight-slot array from the root's tree, and the private constructor casts
 * each slot into a parent field. With no variables bound, the dirty flag only marks the first
 * pass. invalidateAll sets the flag and schedules the pass, and executeBindings resets it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class NoticeBarBindingImpl extends NoticeBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow this table, with slot 0 kept for the root. Seven ids plus the root give the
    // array size 8 used in the public constructor.
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.img_location, 2);
    sViewsWithIds.put(R.id.notify_content, 3);
    sViewsWithIds.put(R.id.alert, 4);
    sViewsWithIds.put(R.id.tips, 5);
    sViewsWithIds.put(R.id.close, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Every bit is set at first. invalidateAll in the constructor sets it to 0x1, and it stays
   * nonzero until executeBindings clears it.
   */
  private long dirtyFlags = -1L;

  public NoticeBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NoticeBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are cast in field order. For example, bindings[4] (R.id.alert) is the first
    // argument, imgAlert. bindings[1] (R.id.tab_layout) is the fifth, tabLayout.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[2],
        (android.widget.RelativeLayout) bindings[3],
        (com.quabeno.live.widget.flyco.HotTabLayout) bindings[1], (android.widget.TextView) bindings[5],
        (androidx.viewpager.widget.ViewPager) bindings[7]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag that mapBindings read from the root. setRootTag then ties this binding
    // to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // The lock is shared with invalidateAll and hasPendingBindings, so the read-and-reset cannot
      // interleave with a concurrent invalidation.
      this.dirtyFlags = 0;
    }
    // no bound variables; only the dirty flags are cleared
  }
}
