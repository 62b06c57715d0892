/*
 * Binds an update-progress screen: a header with a back image, skip button, title and text, then
 * nine item rows and a continue button. The static map gives each row five consecutive slots. The
 * constructor resolves all 52 slots, forwards 51 widgets to UpdateProgressBindingBase grouped by
 * widget type, and keeps the ConstraintLayout root. After construction the binding is marked dirty
 * and a rebind is requested. Since no variable or observed field is accepted, each rebind pass
 * only clears the dirty flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quabeno.live.R;

public class UpdateProgressBinding extends UpdateProgressBindingBase {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_progress, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.tv_skip_btn, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_text, 5);
    // Row k (0 to 8) occupies slots 6 + 5k through 10 + 5k, in the order container, icon, progress
    // bar, update image, review text. For k = 3 that gives 21 rl_img3, 22 img_icon_3, 23
    // progress_3, 24 img_update_3 and 25 tv_review_3. Row 0 uses rl_img_home and img_icon rather
    // than numbered names.
    sViewsWithIds.put(R.id.rl_img_home, 6);
    sViewsWithIds.put(R.id.img_icon, 7);
    sViewsWithIds.put(R.id.progress_0, 8);
    sViewsWithIds.put(R.id.img_update_0, 9);
    sViewsWithIds.put(R.id.tv_review_0, 10);
    sViewsWithIds.put(R.id.rl_img1, 11);
    sViewsWithIds.put(R.id.img_icon_1, 12);
    sViewsWithIds.put(R.id.progress_1, 13);
    sViewsWithIds.put(R.id.img_update_1, 14);
    sViewsWithIds.put(R.id.tv_review_1, 15);
    sViewsWithIds.put(R.id.rl_img2, 16);
    sViewsWithIds.put(R.id.img_icon_2, 17);
    sViewsWithIds.put(R.id.progress_2, 18);
    sViewsWithIds.put(R.id.img_update_2, 19);
    sViewsWithIds.put(R.id.tv_review_2, 20);
    sViewsWithIds.put(R.id.rl_img3, 21);
    sViewsWithIds.put(R.id.img_icon_3, 22);
    sViewsWithIds.put(R.id.progress_3, 23);
    sViewsWithIds.put(R.id.img_update_3, 24);
    sViewsWithIds.put(R.id.tv_review_3, 25);
    sViewsWithIds.put(R.id.rl_img4, 26);
    sViewsWithIds.put(R.id.img_icon_4, 27);
    sViewsWithIds.put(R.id.progress_4, 28);
    sViewsWithIds.put(R.id.img_update_4, 29);
    sViewsWithIds.put(R.id.tv_review_4, 30);
    sViewsWithIds.put(R.id.rl_img5, 31);
    sViewsWithIds.put(R.id.img_icon_5, 32);
    sViewsWithIds.put(R.id.progress_5, 33);
    sViewsWithIds.put(R.id.img_update_5, 34);
    sViewsWithIds.put(R.id.tv_review_5, 35);
    sViewsWithIds.put(R.id.rl_img6, 36);
    sViewsWithIds.put(R.id.img_icon_6, 37);
    sViewsWithIds.put(R.id.progress_6, 38);
    sViewsWithIds.put(R.id.img_update_6, 39);
    sViewsWithIds.put(R.id.tv_review_6, 40);
    sViewsWithIds.put(R.id.rl_img7, 41);
    sViewsWithIds.put(R.id.img_icon_7, 42);
    sViewsWithIds.put(R.id.progress_7, 43);
    sViewsWithIds.put(R.id.img_update_7, 44);
    sViewsWithIds.put(R.id.tv_review_7, 45);
    sViewsWithIds.put(R.id.rl_img8, 46);
    sViewsWithIds.put(R.id.img_icon_8, 47);
    sViewsWithIds.put(R.id.progress_8, 48);
    sViewsWithIds.put(R.id.img_update_8, 49);
    sViewsWithIds.put(R.id.tv_review_8, 50);
    // The continue button takes slot 51, the last one, right after the final row ends at slot 50.
    sViewsWithIds.put(R.id.tv_continue_btn, 51);
  }

  // views
  @NonNull
  private final ConstraintLayout mRoot;

  public UpdateProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 52 is 6 header slots (0 to 5, root included), 45 row slots and the continue
    // button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
  }

  private UpdateProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Within each type group the arguments walk the rows by id name. Images come first: the back
    // image (2), icons 7, 12 … 47, then update images 9 … 49. Progress bars follow as 8 … 48, then
    // row containers 11 … 46 with 6 (rl_img_home) last. The text views run continue button (51),
    // review texts 10 … 50, skip (3), text (5) and title (4). Every ProgressBar, RelativeLayout or
    // TextView can be swapped with its neighbour of the same type without a cast error, so this
    // position order decides which field receives which view.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[7]
        , (ImageView) bindings[12]
        , (ImageView) bindings[17]
        , (ImageView) bindings[22]
        , (ImageView) bindings[27]
        , (ImageView) bindings[32]
        , (ImageView) bindings[37]
        , (ImageView) bindings[42]
        , (ImageView) bindings[47]
        , (ImageView) bindings[9]
        , (ImageView) bindings[14]
        , (ImageView) bindings[19]
        , (ImageView) bindings[24]
        , (ImageView) bindings[29]
        , (ImageView) bindings[34]
        , (ImageView) bindings[39]
        , (ImageView) bindings[44]
        , (ImageView) bindings[49]
        , (LinearLayout) bindings[1]
        , (ProgressBar) bindings[8]
        , (ProgressBar) bindings[13]
        , (ProgressBar) bindings[18]
        , (ProgressBar) bindings[23]
        , (ProgressBar) bindings[28]
        , (ProgressBar) bindings[33]
        , (ProgressBar) bindings[38]
        , (ProgressBar) bindings[43]
        , (ProgressBar) bindings[48]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[21]
        , (RelativeLayout) bindings[26]
        , (RelativeLayout) bindings[31]
        , (RelativeLayout) bindings[36]
        , (RelativeLayout) bindings[41]
        , (RelativeLayout) bindings[46]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[51]
        , (TextView) bindings[10]
        , (TextView) bindings[15]
        , (TextView) bindings[20]
        , (TextView) bindings[25]
        , (TextView) bindings[30]
        , (TextView) bindings[35]
        , (TextView) bindings[40]
        , (TextView) bindings[45]
        , (TextView) bindings[50]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
    );
    // The outermost element must be a ConstraintLayout, or this cast throws.
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    // This call replaces the all-ones initial flags with 1 and schedules the first rebind.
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
      // The flags are cleared under the lock so that hasPendingBindings returns false afterwards;
      // the copied value goes unused because there is nothing to apply.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
