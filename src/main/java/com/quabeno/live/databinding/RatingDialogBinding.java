/*
 * Binds a rating dialog layout: a background view, a title, four numbered images, cancel and
 * confirm images, and two more texts. The constructor resolves eleven slots, passes ten of them to
 * RatingDialogBindingBase in that class's parameter order and keeps the ConstraintLayout root.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag word under this
 * object's lock, and no variable or observed field is accepted.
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

import com.quabeno.live.R;

public class RatingDialogBinding extends RatingDialogBindingBase {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_view, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.img_cancel, 3);
    sViewsWithIds.put(R.id.img_ok, 4);
    sViewsWithIds.put(R.id.img_n1, 5);
    sViewsWithIds.put(R.id.img_n2, 6);
    sViewsWithIds.put(R.id.img_n3, 7);
    sViewsWithIds.put(R.id.img_n4, 8);
    sViewsWithIds.put(R.id.text_1, 9);
    sViewsWithIds.put(R.id.tv_ok, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout mRoot;

  public RatingDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven entries: slot 0 for the root and slots 1 to 10 from the map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private RatingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Mapping into the base is positional. Slot 1 (bg_view) becomes backgroundView, slot 3
    // (img_cancel) imgCancel, slots 5 to 8 imgN1 to imgN4, slot 4 (img_ok) imgOk, and slots 9, 10
    // and 2 become text1, tvOk and tvTitle.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
    );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    // This overrides the all-ones initial flag value with 1 and asks for a rebind, so
    // hasPendingBindings stays true until the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1;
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
