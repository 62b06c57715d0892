/*
 * Concrete binding for the gift list screen: it finds fifteen named views plus the root
 * ConstraintLayout and passes them to AbstractGiftListBinding. mapBindings fills a 16-slot array,
 * with the root in slot 0 and the ids listed in sViewsWithIds in slots 1 to 15. The private
 * constructor casts each slot and passes the views in the superclass parameter order, which
 * differs from slot order. After setup, invalidateAll marks the binding dirty and requests a
 * rebind. The resulting executeBindings only clears the flag, since no variables or observed
 * fields exist.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.view.MultiStateView;
import com.quabeno.live.widget.CircleImageView;

public class GiftListBindingImpl extends AbstractGiftListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the indexes read in the private constructor. For instance,
    // R.id.head is slot 5, so bindings[5] is cast to CircleImageView and becomes the head field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_title_bg, 1);
    sViewsWithIds.put(R.id.img_fill, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.title_view, 4);
    sViewsWithIds.put(R.id.head, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.tv_coin, 7);
    sViewsWithIds.put(R.id.tv_cont, 8);
    sViewsWithIds.put(R.id.img_gift_cont, 9);
    sViewsWithIds.put(R.id.tv_list_title, 10);
    sViewsWithIds.put(R.id.multi_view, 11);
    sViewsWithIds.put(R.id.content_view, 12);
    sViewsWithIds.put(R.id.refresh, 13);
    sViewsWithIds.put(R.id.recycler, 14);
    sViewsWithIds.put(R.id.tv_click, 15);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mRootView;

  public GiftListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size: fifteen mapped ids plus the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private GiftListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[12]
        , (CircleImageView) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[9]
        , (ImageView) bindings[1]
        , (MultiStateView) bindings[11]
        , (RecyclerView) bindings[14]
        , (SwipeRefreshLayout) bindings[13]
        , (View) bindings[4]
        , (TextView) bindings[15]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    // initialize components
    this.mRootView = (ConstraintLayout) bindings[0];
    // Clears the tag the root carried from inflation, before setRootTag stores this binding on it.
    this.mRootView.setTag(null);
    // initialize view tags
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // requestRebind schedules a pass that ends in executeBindings rather than running it
    // immediately.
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


}
