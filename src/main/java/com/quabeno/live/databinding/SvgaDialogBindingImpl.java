/*
 * Builds an SvgaDialogBinding from an inflated root. mapBindings fills six slots using viewIdMap.
 * Slot 0, the root, becomes svgBgLayout, so this class keeps no separate root field. The
 * constructor then clears the root's tag, registers the binding on the view and calls
 * invalidateAll. With no variables, a binding pass only resets dirtyFlags.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public class SvgaDialogBindingImpl extends SvgaDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // svg_bg is slot 2 and feeds svgBg. The outer layout has no entry here because the root is
    // taken from slot 0.
    viewIdMap.put(R.id.common_layout, 1);
    viewIdMap.put(R.id.svg_bg, 2);
    viewIdMap.put(R.id.tv_content, 3);
    viewIdMap.put(R.id.tv_cancel, 4);
    viewIdMap.put(R.id.tv_ok, 5);
  }

  private long dirtyFlags = -1;

  public SvgaDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedViews, viewIdMap));
  }

  private SvgaDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order is commonLayout, svgBgLayout, svgBg, cancelText, contentText, okText, so
    // slots 1, 0, 2, 4, 3, 5 are passed. That puts tv_cancel (slot 4) before tv_content (slot 3).
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0],
        (SVGAImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView)bindings[5]
        );
    // svgBgLayout holds the root from slot 0, so this clears the root's tag after mapping.
    this.svgBgLayout.setTag(null);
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
