/*
 * Binds a notification settings screen: a top container with a back image, then three rows, each
 * with a container, a label, a switch and a divider view. The constructor resolves fifteen slots
 * from the view tree, passes fourteen of them to the base class and keeps the root for itself. The
 * dirty-flag methods share one lock-guarded word, and a rebind only clears it, because no variable
 * or observed field is accepted.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quabeno.live.R;

public class NotifySettingsBinding extends NotifySettingsBindingBase {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots run row by row: 3 to 6 for the notify row, 7 to 10 for vibrate and 11 to 14 for auto.
    // Within each row the divider comes right after the switch.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.message_notify, 3);
    sViewsWithIds.put(R.id.tv_text_message, 4);
    sViewsWithIds.put(R.id.switch_btn, 5);
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(R.id.message_vibrate, 7);
    sViewsWithIds.put(R.id.tv_text_vibrate, 8);
    sViewsWithIds.put(R.id.switch_btn_vibrate, 9);
    sViewsWithIds.put(R.id.view1, 10);
    sViewsWithIds.put(R.id.message_auto, 11);
    sViewsWithIds.put(R.id.tv_text_auto, 12);
    sViewsWithIds.put(R.id.switch_btn_auto, 13);
    sViewsWithIds.put(R.id.view2, 14);
  }

  // views
  @NonNull
  private final ConstraintLayout mRoot;

  public NotifySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen entries: the root in slot 0 and the fourteen mapped ids in slots 1 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private NotifySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments bind by position, not by slot. The sixth widget argument, slot 5 (switch_btn),
    // becomes notifySwitch, and slot 13 becomes autoSwitch. The three switches share a type, so
    // swapping two slots would still compile and cast without error, yet wire the wrong row.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[7]
        , (Switch) bindings[5]
        , (Switch) bindings[13]
        , (Switch) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (View) bindings[6]
        , (View) bindings[10]
        , (View) bindings[14]
    );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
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
      // Zeroing the flags under the lock makes hasPendingBindings report false after this pass;
      // the copied value is not used afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
