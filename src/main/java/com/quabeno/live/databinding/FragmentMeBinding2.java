/*
 * Builds the concrete binding for the layout whose views FragmentMeBinding declares. A static
 * table maps each resource id to a slot numbered 1 to 102. The public constructor has mapBindings
 * walk the root view and return an array of 103 slots, with slot 0 for the root, and the private
 * constructor casts each slot and hands it to FragmentMeBinding in that class's parameter order. A
 * long of dirty flags, guarded by this object's lock, is set during construction and by
 * invalidateAll and cleared by executeBindings. With no variables and no observed fields, a rebind
 * pass writes nothing to the views.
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
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;
import com.quabeno.live.widget.NoScrollViewPager;
import com.quabeno.live.widget.ReboundScrollView;
import com.opensource.svgaplayer.SVGAImageView;

public class FragmentMeBinding2
  extends FragmentMeBinding
{
  /**
   * Null tells mapBindings that this layout has no included layouts to bind separately.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps resource ids to array slots; each slot from 1 to 102 appears once, and slot 0 is left for
   * the root layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, with all bits set, so a new binding already counts as pending; any nonzero value
   * means a rebind is due.
   */
  private long mDirtyFlags = -1L;
  /**
   * The root ConstraintLayout from slot 0, kept private because FragmentMeBinding has no field for
   * it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;
  
  /**
   * Runs once when the class is loaded, so the table is complete before the first constructor
   * passes it to mapBindings.
   */
  static
  {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 becomes the plain View field named view, the first value after the root.
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.cl_top, 3);
    sViewsWithIds.put(R.id.ll_record_item, 4);
    sViewsWithIds.put(R.id.video_layout, 5);
    sViewsWithIds.put(R.id.img_video, 6);
    sViewsWithIds.put(R.id.img_video_status, 7);
    sViewsWithIds.put(R.id.ll_voice, 8);
    sViewsWithIds.put(R.id.rl_voice, 9);
    sViewsWithIds.put(R.id.img_svg_voice, 10);
    sViewsWithIds.put(R.id.progress_bar, 11);
    sViewsWithIds.put(R.id.svg_voice, 12);
    sViewsWithIds.put(R.id.tv_voice_time, 13);
    sViewsWithIds.put(R.id.rlll, 14);
    sViewsWithIds.put(R.id.img_record_icon, 15);
    sViewsWithIds.put(R.id.const_header_icon, 16);
    sViewsWithIds.put(R.id.rl_icon, 17);
    sViewsWithIds.put(R.id.rl_icon_line_bg, 18);
    sViewsWithIds.put(R.id.img_header_icon, 19);
    sViewsWithIds.put(R.id.img_photo_icon, 20);
    sViewsWithIds.put(R.id.img_edt, 21);
    sViewsWithIds.put(R.id.tv_name, 22);
    sViewsWithIds.put(R.id.tv_age, 23);
    sViewsWithIds.put(R.id.icon_country, 24);
    sViewsWithIds.put(R.id.img_king_icon, 25);
    sViewsWithIds.put(R.id.task_level_iv, 26);
    sViewsWithIds.put(R.id.cons_vip, 27);
    sViewsWithIds.put(R.id.layout_vip_item, 28);
    sViewsWithIds.put(R.id.viewpager_banner, 29);
    // The id is used as it stands, with a capital L; R.id.dot_Layout must exist with this exact
    // spelling or the class will not compile.
    sViewsWithIds.put(R.id.dot_Layout, 30);
    sViewsWithIds.put(R.id.rl_vip, 31);
    sViewsWithIds.put(R.id.img_vip_icon, 32);
    sViewsWithIds.put(R.id.tv_vip_name, 33);
    sViewsWithIds.put(R.id.tv_vip_type, 34);
    sViewsWithIds.put(R.id.img_vip_go, 35);
    sViewsWithIds.put(R.id.view_line1, 36);
    sViewsWithIds.put(R.id.rl_diamond, 37);
    sViewsWithIds.put(R.id.img_diamond, 38);
    sViewsWithIds.put(R.id.tv_diamond_name, 39);
    sViewsWithIds.put(R.id.tv_gems_cont, 40);
    sViewsWithIds.put(R.id.tv_diamond_cont, 41);
    sViewsWithIds.put(R.id.img_wallet_go, 42);
    sViewsWithIds.put(R.id.rl_audio, 43);
    sViewsWithIds.put(R.id.img_audio, 44);
    sViewsWithIds.put(R.id.tv_audio_name, 45);
    sViewsWithIds.put(R.id.img_audio_go, 46);
    sViewsWithIds.put(R.id.rl_free, 47);
    sViewsWithIds.put(R.id.img_free, 48);
    sViewsWithIds.put(R.id.tv_free_name, 49);
    sViewsWithIds.put(R.id.img_free_go, 50);
    sViewsWithIds.put(R.id.rl_game, 51);
    sViewsWithIds.put(R.id.img_game, 52);
    sViewsWithIds.put(R.id.tv_game_name, 53);
    sViewsWithIds.put(R.id.img_game_go, 54);
    sViewsWithIds.put(R.id.rl_coin, 55);
    sViewsWithIds.put(R.id.img_coin, 56);
    sViewsWithIds.put(R.id.tv_coin_name, 57);
    sViewsWithIds.put(R.id.tv_coin_cont, 58);
    sViewsWithIds.put(R.id.img_coin_go, 59);
    sViewsWithIds.put(R.id.rl_price, 60);
    sViewsWithIds.put(R.id.img_price, 61);
    sViewsWithIds.put(R.id.tv_price_name, 62);
    sViewsWithIds.put(R.id.tv_price_cont, 63);
    sViewsWithIds.put(R.id.tv_price_min, 64);
    sViewsWithIds.put(R.id.img_price_go, 65);
    sViewsWithIds.put(R.id.rl_beauty_setting, 66);
    sViewsWithIds.put(R.id.img_beauty_setting, 67);
    sViewsWithIds.put(R.id.tv_beauty_setting_name, 68);
    sViewsWithIds.put(R.id.img_beauty_setting_go, 69);
    sViewsWithIds.put(R.id.rl_order, 70);
    sViewsWithIds.put(R.id.img_order, 71);
    sViewsWithIds.put(R.id.tv_order_name, 72);
    sViewsWithIds.put(R.id.img_order_go, 73);
    sViewsWithIds.put(R.id.rl_lucky, 74);
    sViewsWithIds.put(R.id.img_lucky, 75);
    sViewsWithIds.put(R.id.tv_lucky_name, 76);
    sViewsWithIds.put(R.id.img_lucky_go, 77);
    sViewsWithIds.put(R.id.rl_signin, 78);
    sViewsWithIds.put(R.id.img_signin, 79);
    sViewsWithIds.put(R.id.tv_signin_name, 80);
    sViewsWithIds.put(R.id.img_signin_go, 81);
    sViewsWithIds.put(R.id.rl_notify, 82);
    sViewsWithIds.put(R.id.img_notify, 83);
    sViewsWithIds.put(R.id.tv_notify_name, 84);
    sViewsWithIds.put(R.id.img_dot, 85);
    sViewsWithIds.put(R.id.img_notify_go, 86);
    sViewsWithIds.put(R.id.rl_add_email, 87);
    sViewsWithIds.put(R.id.img_add_email, 88);
    sViewsWithIds.put(R.id.tv_notify_add_email, 89);
    sViewsWithIds.put(R.id.tv_reward, 90);
    sViewsWithIds.put(R.id.img_notify_add_email, 91);
    sViewsWithIds.put(R.id.rl_setting, 92);
    sViewsWithIds.put(R.id.img_setting, 93);
    sViewsWithIds.put(R.id.tv_setting_name, 94);
    sViewsWithIds.put(R.id.img_setting_go, 95);
    sViewsWithIds.put(R.id.rl_anchor_task, 96);
    sViewsWithIds.put(R.id.img_anchor_task, 97);
    sViewsWithIds.put(R.id.tv_anchor_task_name, 98);
    sViewsWithIds.put(R.id.img_anchor_task_go, 99);
    sViewsWithIds.put(R.id.tv_help, 100);
    // Slots 101 and 102 are the highest, which is why 103 slots are requested from mapBindings; a
    // new id would take slot 103, and that count would have to rise to 104.
    sViewsWithIds.put(R.id.rl_game_banner, 101);
    sViewsWithIds.put(R.id.tv_user_id, 102);
  }
  
  /**
   * Chains to the private constructor because Java only lets the array be built as an argument to
   * this(). mapBindings searches root for the ids in sViewsWithIds and returns an Object array of
   * 103 slots.
   */
  public FragmentMeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 103, sIncludes, sViewsWithIds));
  }
  
  /**
   * Each cast must name the class the layout inflates for that id, or a ClassCastException is
   * thrown during construction. The argument order follows FragmentMeBinding's parameter list:
   * bindings[3] first for clTop, then bindings[27] for consVip.
   */
  private FragmentMeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 0 is localFieldCount: this binding observes no fields, which agrees with onFieldChange
    // returning false.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[3], (LinearLayout)bindings[27], (ConstraintLayout)bindings[16], (LinearLayout)bindings[30], (ImageView)bindings[24], (ImageView)bindings[88], (ImageView)bindings[97], (ImageView)bindings[99], (ImageView)bindings[44], (ImageView)bindings[46], (ImageView)bindings[67], (ImageView)bindings[69], (ImageView)bindings[56], (ImageView)bindings[59], (ImageView)bindings[38], (ImageView)bindings[85], (LinearLayout)bindings[21], (ImageView)bindings[48], (ImageView)bindings[50], (ImageView)bindings[52], (ImageView)bindings[54], (CircleImageView)bindings[19], (ImageView)bindings[25], (ImageView)bindings[75], (ImageView)bindings[77], (ImageView)bindings[83], (ImageView)bindings[91], (ImageView)bindings[86], (ImageView)bindings[71], (ImageView)bindings[73], (ImageView)bindings[20], (ImageView)bindings[61], (ImageView)bindings[65], (ImageView)bindings[15], (ImageView)bindings[93], (ImageView)bindings[95], (ImageView)bindings[79], (ImageView)bindings[81], (ImageView)bindings[10], (ImageView)bindings[6], (ImageView)bindings[7], (ImageView)bindings[35], (ImageView)bindings[32], (ImageView)bindings[42], (ConstraintLayout)bindings[28], (LinearLayout)bindings[4], (ConstraintLayout)bindings[8], (ProgressBar)bindings[11], (RelativeLayout)bindings[87], (RelativeLayout)bindings[96], (RelativeLayout)bindings[43], (RelativeLayout)bindings[66], (RelativeLayout)bindings[55], (ConstraintLayout)bindings[37], (RelativeLayout)bindings[47], (RelativeLayout)bindings[51], (RelativeLayout)bindings[17], (RelativeLayout)bindings[18], (RelativeLayout)bindings[74], (RelativeLayout)bindings[82], (RelativeLayout)bindings[70], (RelativeLayout)bindings[60], (RelativeLayout)bindings[92], (RelativeLayout)bindings[78], (RelativeLayout)bindings[31], (RelativeLayout)bindings[9], (RelativeLayout)bindings[14], (ReboundScrollView)bindings[2], (SVGAImageView)bindings[12], (ImageView)bindings[26], (TextView)bindings[23], (TextView)bindings[98], (TextView)bindings[45], (TextView)bindings[68], (TextView)bindings[58], (TextView)bindings[57], (TextView)bindings[41], (TextView)bindings[39], (TextView)bindings[49], (TextView)bindings[53], (TextView)bindings[40], (TextView)bindings[100], (TextView)bindings[76], (TextView)bindings[22], (TextView)bindings[89], (TextView)bindings[84], (TextView)bindings[72], (TextView)bindings[63], (TextView)bindings[64], (TextView)bindings[62], (TextView)bindings[90], (TextView)bindings[94], (TextView)bindings[80], (TextView)bindings[33], (TextView)bindings[34], (TextView)bindings[13], (RelativeLayout)bindings[5], (View)bindings[1], (View)bindings[36], (NoScrollViewPager)bindings[29], (RelativeLayout) bindings[101], (TextView) bindings[102]);
    // Slot 0 holds the root view itself, cast to ConstraintLayout.
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    // Clears the root layout's tag before setRootTag registers this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and asks the base class to schedule a pass, so executeBindings runs
    // after construction.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    // The lock on this keeps this write from racing the read in hasPendingBindings or the
    // read-and-clear in executeBindings.
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    // Called after the synchronized block ends, so the base class is entered without this object's
    // lock held.
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Both -1 and 1 count as pending; only executeBindings sets the flags back to 0.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This binding registers no observable fields, so there is no change to react to; returning
    // false reports that nothing needs rebinding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared for this layout, so every id is rejected by returning false, and
    // the value is not stored.
    return false;
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Reading and resetting under one lock means a concurrent invalidateAll either lands before
      // the reset or leaves a fresh nonzero flag after it.
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
      // Returns without touching any view; after this, hasPendingBindings reports false until
      // invalidateAll runs again.
      return;
    }
  }
}
