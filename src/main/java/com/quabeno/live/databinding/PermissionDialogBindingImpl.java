/*
 * Creates a PermissionDialogBinding for an inflated root RelativeLayout. mapBindings fills an
 * 18-slot array: slot 0 holds the root and slots 1 to 17 come from viewIdMap. The private
 * constructor casts each slot into the base's alphabetical parameter order, then tags the root and
 * calls invalidateAll. The layout declares no variables, so the dirty flag is the only state and a
 * binding pass just resets it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class PermissionDialogBindingImpl extends PermissionDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Indices follow layout order: parent, title and content. Then comes each row as layout, icon
    // and name, followed by OK and close. The highest index, 17, plus one gives the 18 passed
    // below.
    viewIdMap.put(R.id.ll_parent, 1);
    viewIdMap.put(R.id.tv_title, 2);
    viewIdMap.put(R.id.tv_content, 3);
    viewIdMap.put(R.id.mic_layout, 4);
    viewIdMap.put(R.id.mic_icon, 5);
    viewIdMap.put(R.id.mic_name, 6);
    viewIdMap.put(R.id.camera_layout, 7);
    viewIdMap.put(R.id.camera_icon, 8);
    viewIdMap.put(R.id.camera_name, 9);
    viewIdMap.put(R.id.storage_layout, 10);
    viewIdMap.put(R.id.storage_icon, 11);
    viewIdMap.put(R.id.storage_name, 12);
    viewIdMap.put(R.id.floating_layout, 13);
    viewIdMap.put(R.id.floating_icon, 14);
    viewIdMap.put(R.id.floating_name, 15);
    viewIdMap.put(R.id.tv_ok, 16);
    viewIdMap.put(R.id.iv_close, 17);
  }

  private long dirtyFlags = -1;
  @NonNull
  private final RelativeLayout rootLayout;

  public PermissionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedViews, viewIdMap));
  }

  private PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes the slot that viewIdMap gave its view. For example, cameraIcon is
    // camera_icon at slot 8, and the last argument, tvTitle, is tv_title at slot 2. If an index
    // above changes, the matching slot here must change too.
    super(bindingComponent, root, 0, (ImageView) bindings[8], (RelativeLayout) bindings[7], (TextView) bindings[9], (ImageView) bindings[14], (RelativeLayout) bindings[13], (TextView) bindings[15], (ImageView) bindings[17], (LinearLayout) bindings[1], (ImageView) bindings[5], (RelativeLayout) bindings[4], (TextView) bindings[6], (ImageView) bindings[11], (RelativeLayout) bindings[10], (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[16], (TextView) bindings[2]
        );
    // Slot 0 is the root, so the layout's outermost view must be a RelativeLayout for this cast to
    // succeed.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use to write, so a flag set
    // on one thread is seen on another.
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
    synchronized (this) {
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
