/*
 * Binds the tab page layout by resolving five slots from the inflated root and casting each into a
 * TabPageBaseBinding field, the root included. After the views are stored, the root tag is
 * cleared, this binding is registered on the root and a rebind is scheduled. No variables are
 * accepted and no fields are observed, so a rebind only clears the flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.google.android.material.tabs.TabLayout;

public class TabPageBinding extends TabPageBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and the four ids take 1 to 4, so mapBindings gets 5. R.id.rl is slot 2
    // and becomes rlContent.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.rl, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  public TabPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TabPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root from slot 0 goes third, as rootLayout. The TabLayout and ViewPager are cast from
    // slots 3 and 4, so the layout must use those exact types under R.id.tabLayout and
    // R.id.viewPager.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TabLayout) bindings[3]
        , (ViewPager) bindings[4]
        );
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
        // This is true right after construction, because the constructor's invalidateAll leaves
        // the flag at 0x1 until executeBindings zeroes it.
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
