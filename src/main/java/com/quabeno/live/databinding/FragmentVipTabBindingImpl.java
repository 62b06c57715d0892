/*
 * Builds the concrete binding for the VIP tab layout. The static table gives five view ids their
 * array slots, mapBindings fills a six-slot array from the root's view tree, and the private
 * constructor casts each slot into the parent's fields. The layout binds no variables, so the
 * dirty flag only records whether the first binding pass is still pending. invalidateAll sets the
 * flag and schedules that pass, and executeBindings resets it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class FragmentVipTabBindingImpl extends FragmentVipTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is a slot in the bindings array. Slot 0 is kept for the root, so these five ids
    // use slots 1 to 5, and the public constructor asks for an array of size 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.svg_vip, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
    sViewsWithIds.put(R.id.content_view, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and both values
   * are nonzero, so hasPendingBindings reports true until executeBindings resets the flag to 0.
   */
  private long dirtyFlags = -1L;

  public FragmentVipTabBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentVipTabBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots come from the static table. For example, R.id.content_view maps to 5, so bindings[5]
    // is cast to FrameLayout. A slot changed there must be changed here too, or the cast fails.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.FrameLayout) bindings[5],
        (com.opensource.svgaplayer.SVGAImageView) bindings[3],
        (com.quabeno.live.widget.flyco.FlycoTabLayout) bindings[2],
        (com.booking.rtlviewpager.RtlViewPager) bindings[4]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag after mapBindings has read it. setRootTag then records this
    // binding on the root.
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
      this.dirtyFlags = 0;
    }
    // no bound variables; only the dirty flags are cleared
  }
}
