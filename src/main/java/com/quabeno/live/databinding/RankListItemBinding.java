/*
 * Binds the rank list row by resolving fourteen slots from the inflated root. It passes thirteen
 * of them to RankListItemBaseBinding and keeps the RelativeLayout root privately. The constructor
 * then clears the root tag, stores this binding on the root and requests a first rebind. Because
 * the layout declares no variables, setVariable rejects every id and a rebind only clears the
 * dirty flag.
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

public class RankListItemBinding extends RankListItemBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The thirteen ids take slots 1 to 13 in the order they are listed, and slot 0 is the root, so
    // the array size is 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_rank_num, 1);
    sViewsWithIds.put(R.id.img_head, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_age, 4);
    sViewsWithIds.put(R.id.ll_money, 5);
    sViewsWithIds.put(R.id.img_coin_type, 6);
    sViewsWithIds.put(R.id.tv_money, 7);
    sViewsWithIds.put(R.id.rl_money, 8);
    sViewsWithIds.put(R.id.tv_coin_item, 9);
    sViewsWithIds.put(R.id.img_coin_icon, 10);
    sViewsWithIds.put(R.id.rl_si_hi, 11);
    sViewsWithIds.put(R.id.img_hi, 12);
    sViewsWithIds.put(R.id.img_video, 13);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public RankListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private RankListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 10 (R.id.img_coin_icon) comes first because imgCoinIcon is the base class's first
    // parameter. tvRankNum, the last parameter, is slot 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[10]
        , (ImageView) bindings[6]
        , (CircleImageView) bindings[2]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[5]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    // The root is held in a private RelativeLayout field, separate from the public views; the cast
    // fails if the layout root is another type.
    this.rootLayout = (RelativeLayout) bindings[0];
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
    // requestRebind schedules executeBindings rather than running it at once, so
    // hasPendingBindings keeps reporting true until that pass clears the flag.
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
