/*
 * Finds the card layout's views and hands them to CardSummaryBinding. mapBindings walks the root
 * view into a 10-slot array, with slot 0 for the root and slots 1–9 for the IDs in sViewsWithIds,
 * and the private constructor casts each slot into the matching superclass parameter. The layout
 * has no variables or observed fields, so the dirty flag only tracks whether a rebind is pending,
 * and executeBindings has nothing to write to the views.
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

public class CardSummaryBindingImpl extends CardSummaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each ID maps to its slot in the mapped array; for example, R.id.pay_view_pager goes to slot
    // 8, which the constructor casts to RtlViewPager and passes as payViewPager.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 1);
    sViewsWithIds.put(R.id.img_title, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.summary, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
    sViewsWithIds.put(R.id.dot_container, 6);
    sViewsWithIds.put(R.id.tab_layout, 7);
    sViewsWithIds.put(R.id.pay_view_pager, 8);
    sViewsWithIds.put(R.id.img_close, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits start set; the constructor's invalidateAll call replaces this value with 0x1.
   */
  private long mDirtyFlags = -1L;

  public CardSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 10 is one root slot plus the nine IDs, so adding an ID needs both a larger size and
    // a new put.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CardSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[1], (LinearLayout) bindings[6], (ImageView) bindings[9], (ImageView) bindings[2], (RtlViewPager) bindings[8], (TextView) bindings[4], (SmartTabLayout) bindings[7], (TextView) bindings[3], (RtlViewPager) bindings[5]);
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
    // The flag is copied and cleared in one locked step, so an invalidateAll from another thread
    // is not lost between the read and the reset.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
