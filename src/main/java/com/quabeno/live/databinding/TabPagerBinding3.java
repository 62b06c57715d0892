/*
 * Binds the paged tab layout by mapping the inflated root into five slots. Four of them go to
 * TabPagerBaseBinding, and the ConstraintLayout root is kept privately. The constructor then
 * clears the root tag, stores this binding on the root and marks the binding dirty. The layout has
 * no variables or observed fields, so a rebind just resets the flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.NoSlideViewPager;
import com.quabeno.live.widget.flyco.FlycoTabLayout;

public class TabPagerBinding3 extends TabPagerBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The id here is R.id.viewpager in lower case, unlike R.id.tabLayout. Slots 1 to 4 plus the
    // root at 0 give the size 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_bg, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.viewpager, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public TabPagerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TabPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // close comes from slot 3 and tabLayout from slot 2, following the base parameter order. The
    // casts to FlycoTabLayout and NoSlideViewPager require the layout to use those classes.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (FlycoTabLayout) bindings[2]
        , (View) bindings[1]
        , (NoSlideViewPager) bindings[4]
        );
    // The root stays in a private ConstraintLayout field, since the base class takes no root view;
    // the cast fails if the layout root is another type.
    this.rootLayout = (ConstraintLayout) bindings[0];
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
