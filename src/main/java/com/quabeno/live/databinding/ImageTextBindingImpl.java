/*
 * Binds a layout that has no variables or expressions. The constructor maps four view ids to array
 * slots, hands those views to the parent, tags the root and schedules a first pass. After that the
 * dirty mask is the only state: invalidateAll sets it and executeBindings clears it.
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

import com.quabeno.live.R;

public class ImageTextBindingImpl extends ImageTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a layout id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
   * four ids give the size 5 used below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_bg, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_center, 3);
    sViewsWithIds.put(R.id.tv_bottom, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout root;

  /**
   * Starts with every bit set; the constructor's invalidateAll sets it to 1 before any pass can
   * run.
   */
  private long dirtyFlags = -1L;

  public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the table: 1 becomes imgBg, 2 titleImage, 4 tvBottom and 3 tvCenter, passed in
    // the parent's parameter order. A view of another type in a slot fails its cast.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag lets DataBindingUtil.getBinding find
    // this binding from the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // no bound expressions in this layout; only the flags are reset
  }

}
