/*
 * Binds a layout with three parallel groups, named yin, jin and tong. Each group has a
 * LinearLayout, a head image, a name, an age, an icon and a count text. All nineteen resolved
 * views, the root included, go to the RankHeaderBinding constructor. Afterwards the root tag is
 * cleared, this binding is attached to the root and a rebind is requested. No variables or
 * observed fields exist, so a rebind only zeroes the flag.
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
import com.quabeno.live.widget.CircleImageView;

public class RankTripleBinding extends RankHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each group takes six consecutive slots, with its LinearLayout first: yin uses 1 to 6, jin 7
    // to 12 and tong 13 to 18. Slot 0 is the root, so the array size is 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_yin, 1);
    sViewsWithIds.put(R.id.img_head, 2);
    sViewsWithIds.put(R.id.yin_name, 3);
    sViewsWithIds.put(R.id.yin_age, 4);
    sViewsWithIds.put(R.id.img_yin_icon, 5);
    sViewsWithIds.put(R.id.tv_cont, 6);
    sViewsWithIds.put(R.id.ll_jin, 7);
    sViewsWithIds.put(R.id.img_jin_head, 8);
    sViewsWithIds.put(R.id.jin_name, 9);
    sViewsWithIds.put(R.id.jin_age, 10);
    sViewsWithIds.put(R.id.img_jin_icon, 11);
    sViewsWithIds.put(R.id.tv_jin_cont, 12);
    sViewsWithIds.put(R.id.ll_tong, 13);
    sViewsWithIds.put(R.id.img_tong_head, 14);
    sViewsWithIds.put(R.id.tong_name, 15);
    sViewsWithIds.put(R.id.tong_age, 16);
    sViewsWithIds.put(R.id.img_tong_icon, 17);
    sViewsWithIds.put(R.id.tv_tong_cont, 18);
  }

  public RankTripleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private RankTripleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root from slot 0 goes in as the twelfth argument, among the other layouts. The yin head
    // image is slot 2 under R.id.img_head, with no yin prefix in its id.
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[2]
        , (CircleImageView) bindings[8]
        , (ImageView) bindings[11]
        , (CircleImageView) bindings[14]
        , (ImageView) bindings[17]
        , (ImageView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[18]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // rootLayout is not declared in this class, so this reads the field it inherits. Its tag is
    // cleared so the root no longer carries the marker that mapBindings matched on.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  // Marks the binding dirty and requests a rebind.
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The field initializer runs right after super(...) returns, so the all-bits start value is
      // already overwritten with 0x1 by the time the constructor finishes.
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
