/*
 * Binds the gift panel layout by mapping the inflated hierarchy into a seven-slot array and
 * casting each slot into the matching GiftPanelBaseBinding field, the root included. It then
 * clears the root's layout tag, registers this binding on the root and schedules a first rebind.
 * No variables or observed fields are handled, so a rebind only resets the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public class GiftPanelBinding extends GiftPanelBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is left for the root; the six ids take slots 1 to 6, which gives the array size of 7
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.view_title, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.img_close, 4);
    sViewsWithIds.put(R.id.tv_text, 5);
    sViewsWithIds.put(R.id.recycler, 6);
  }

  public GiftPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private GiftPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // R.id.title maps to slot 3, which is cast to SVGAImageView and becomes titleSvga. The cast
    // throws at runtime if the layout puts another view type under that id.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[6]
        , (SVGAImageView) bindings[3]
        , (TextView) bindings[5]
        , (View) bindings[1]
        , (View) bindings[2]
        );
    // rootLayout is the base class field filled from slot 0 by the super call above, so it is set
    // before this line runs. Clearing its tag drops the marker that mapBindings matched on.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  // Marks the binding dirty and requests a rebind.
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Reports whether a rebind is still pending.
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

  // Clears the dirty flags; this layout binds no variables.
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
