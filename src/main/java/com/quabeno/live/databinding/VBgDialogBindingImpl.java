/*
 * Maps a background-plus-card dialog layout into an 11-slot array and passes the views to
 * VBgDialogBinding. It follows the card layout mapping but adds v_bg at slot 1, which shifts every
 * card view one slot later. No variables or observed fields exist, so rebinding only toggles the
 * dirty flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class VBgDialogBindingImpl extends VBgDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds v_bg, so card_view is slot 2 and img_close is slot 10.
    sViewsWithIds.put(R.id.v_bg, 1);
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.img_title, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.summary, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
    sViewsWithIds.put(R.id.dot_container, 7);
    sViewsWithIds.put(R.id.tab_layout, 8);
    sViewsWithIds.put(R.id.pay_view_pager, 9);
    sViewsWithIds.put(R.id.img_close, 10);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits start set and are reset to 0x1 by invalidateAll during construction.
   */
  private long mDirtyFlags = -1L;

  public VBgDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root slot plus the ten IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private VBgDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The plain View in slot 1 goes in as vBg, second to last, while slot 6 (view_pager) goes
    // last.
    super(bindingComponent, root, 0, (CardView) bindings[2], (LinearLayout) bindings[7], (ImageView) bindings[10], (ImageView) bindings[3], (RtlViewPager) bindings[9], (TextView) bindings[5], (SmartTabLayout) bindings[8], (TextView) bindings[4], (View) bindings[1], (RtlViewPager) bindings[6]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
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
      // Clearing the flag makes hasPendingBindings return false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
