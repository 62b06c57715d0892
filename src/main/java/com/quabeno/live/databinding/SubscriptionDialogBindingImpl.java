/*
 * Maps a subscription dialog layout whose FrameLayout container includes the
 * item_dialog_subscription layout, then passes the views and the nested ImageTextBinding to
 * SubscriptionDialogBinding. Invalidation, pending checks and execution all reach the nested
 * binding. invalidateAll marks both bindings dirty, hasPendingBindings is true if either one is
 * dirty, and executeBindings clears this binding's flag before running the nested one.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

public class SubscriptionDialogBindingImpl extends SubscriptionDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The 12 slots are: root at 0, container at 1, the included binding at 2, and IDs at 3–11.
    // setIncludes records that the view at slot 1 includes item_dialog_subscription and that its
    // binding fills slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, new String[]{"item_dialog_subscription"}, new int[]{2}, new int[]{R.layout.item_dialog_subscription});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 3);
    sViewsWithIds.put(R.id.img_title, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
    sViewsWithIds.put(R.id.dot_container, 6);
    sViewsWithIds.put(R.id.tab_layout, 7);
    sViewsWithIds.put(R.id.pay_view_pager, 8);
    sViewsWithIds.put(R.id.img_close, 9);
    sViewsWithIds.put(R.id.tv_help, 10);
    sViewsWithIds.put(R.id.tv_content, 11);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SubscriptionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SubscriptionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 here rather than 0, and slot 2 is cast to ImageTextBinding, not
    // to a view.
    super(bindingComponent, root, 1, (CardView) bindings[3], (LinearLayout) bindings[6], (ImageView) bindings[9], (ImageView) bindings[4], (ImageTextBinding) bindings[2], (RtlViewPager) bindings[8], (SmartTabLayout) bindings[7], (TextView) bindings[11], (TextView) bindings[10], (RtlViewPager) bindings[5], (FrameLayout) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The container is not in sViewsWithIds, so it was mapped by its tag; that tag is cleared here
    // along with the root's.
    this.subscriptionContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is nonzero, which is all that hasPendingBindings checks for this binding.
      mDirtyFlags = 0x2L;
    }
    subscriptionBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Checked only after this binding's own flag is clear, so a pending rebind in the included
    // layout alone still reports true.
    if (subscriptionBinding.hasPendingBindings()) {
      return true;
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
    executeBindingsOn(subscriptionBinding);
  }
}
