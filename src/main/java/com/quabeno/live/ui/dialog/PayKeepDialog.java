/*
 * Shows a full-screen purchase-exit dialog with the pay_keep.svga animation and logs analytics
 * when it is shown, cancelled and confirmed. The int type given to newInstance travels through the
 * arguments and is stored in a field by onViewCreated. That type picks the event family in all
 * three places: 1001 vip_buy_, 1002 gem_buy_, 1003 limit_buy_, 1004 insufficient_buy_. Each family
 * is tagged with its AppPrefs style value, except 1003. Cancel logs and then hands the click to
 * the listener without dismissing. Confirm logs and dismisses without calling the listener.
 */
package com.quabeno.live.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.SvgaDialogBinding;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.util.SvgaLoader;

import java.util.HashMap;
import java.util.Map;

public class PayKeepDialog extends BaseRatioDialogFragment<SvgaDialogBinding> {

  /**
   * Called only from the cancel button; may be null.
   */
  private View.OnClickListener listener;

  /**
   * Set in onViewCreated; it stays 0 if the arguments are missing, and then no handler logs
   * anything.
   */
  private int type;

  @Override public BaseRatioDialogFragment showDialog() {
    return cancel();
  }

  /**
   * type is not checked; a value outside 1001–1004 shows the dialog without any logging.
   */
  public static PayKeepDialog newInstance(androidx.fragment.app.FragmentManager fragmentManager,int type) {
    PayKeepDialog dialog = new PayKeepDialog();
    Bundle args = new Bundle();
    args.putInt("type", type);
    dialog.setArguments(args);
    dialog.setFragmentManager(fragmentManager);
    return dialog;
  }

  public void setListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 1: no title
    setStyle(1, R.style.BottomDialog_In);
  }

  @Override public int getLayoutId() {
    return R.layout.dialog_pay_keep;
  }

  public PayKeepDialog cancel() {
    showSafely(fragmentManager);
    return this;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.cancelText.setOnClickListener(this::onCancelClick);
    binding.okText.setOnClickListener(this::onConfirmClick);
    // getInt returns 0 when the key is absent, and 0 matches no case.
    Bundle args = getArguments();
    if (args != null) {
      type = args.getInt("type");
      // The show event is logged every time the view is created, so re-creating the view, e.g.
      // after rotation, logs it again.
      switch (type){
        case 1001:
          // Each case builds a fresh map; e.g. type 1001 sends vip_buy_exit_window_show with
          // subscribe_purchase_show_type set to getSubscriptionStyle().
          Map<String,Object> subscriptionParams = new HashMap<>();
          subscriptionParams.put("subscribe_purchase_show_type", AppPrefs.getInstance().getSubscriptionStyle());
          FirebaseTracker.getInstance().logEvent("vip_buy_exit_window_show",subscriptionParams);
          break;
        case 1002:
          Map<String,Object> gemParams = new HashMap<>();
          // Gem events read getWalletsStyle under the key gems_purchase_show_type.
          gemParams.put("gems_purchase_show_type", AppPrefs.getInstance().getWalletsStyle());
          FirebaseTracker.getInstance().logEvent("gem_buy_exit_window_show",gemParams);
          break;
        case 1003:
          // Type 1003 sends its event with no parameters.
          FirebaseTracker.getInstance().logEvent("limit_buy_exit_window_show");
          break;
        case 1004:
          Map<String,Object> insufficientParams = new HashMap<>();
          insufficientParams.put("insufficient_purchase_show_type", AppPrefs.getInstance().getPayStyle());
          FirebaseTracker.getInstance().logEvent("insufficient_buy_exit_window_show",insufficientParams);
          break;
      }

    }
    // Loaded for every type, after the buttons are wired.
    SvgaLoader.loadSvgaFromAssets("pay_keep.svga", binding.svgBg);
  }

  /**
   * 取消
   */
  private void onCancelClick(View v) {
    // Same type-to-event mapping as the show switch, with _cancel event names and the same
    // parameter keys and style sources.
    switch (type){
      case 1001:
        Map<String,Object> subscriptionParams = new HashMap<>();
        subscriptionParams.put("subscribe_purchase_show_type", AppPrefs.getInstance().getSubscriptionStyle());
        FirebaseTracker.getInstance().logEvent("vip_buy_exit_window_cancel",subscriptionParams);
        break;
      case 1002:
        Map<String,Object> gemParams = new HashMap<>();
        gemParams.put("gems_purchase_show_type", AppPrefs.getInstance().getWalletsStyle());
        FirebaseTracker.getInstance().logEvent("gem_buy_exit_window_cancel",gemParams);
        break;
      case 1003:
        FirebaseTracker.getInstance().logEvent("limit_buy_exit_window_cancel");
        break;
      case 1004:
        Map<String,Object> insufficientParams = new HashMap<>();
        insufficientParams.put("insufficient_purchase_show_type", AppPrefs.getInstance().getPayStyle());
        FirebaseTracker.getInstance().logEvent("insufficient_buy_exit_window_cancel",insufficientParams);
        break;
    }
    // This handler never dismisses; the dialog stays open unless the listener closes it.
    if (listener != null) {
      listener.onClick(v);
    }
  }


  /**
   * 确认
   */
  private void onConfirmClick(View v) {
    // Same mapping again, with _confirm event names.
    switch (type){
      case 1001:
        Map<String,Object> subscriptionParams = new HashMap<>();
        subscriptionParams.put("subscribe_purchase_show_type", AppPrefs.getInstance().getSubscriptionStyle());
        FirebaseTracker.getInstance().logEvent("vip_buy_exit_window_confirm",subscriptionParams);
        break;
      case 1002:
        Map<String,Object> gemParams = new HashMap<>();
        gemParams.put("gems_purchase_show_type", AppPrefs.getInstance().getWalletsStyle());
        FirebaseTracker.getInstance().logEvent("gem_buy_exit_window_confirm",gemParams);
        break;
      case 1003:
        FirebaseTracker.getInstance().logEvent("limit_buy_exit_window_confirm");
        break;
      case 1004:
        Map<String,Object> insufficientParams = new HashMap<>();
        insufficientParams.put("insufficient_purchase_show_type", AppPrefs.getInstance().getPayStyle());
        FirebaseTracker.getInstance().logEvent("insufficient_buy_exit_window_confirm",insufficientParams);
        break;
    }
    // Confirm always closes the dialog, whatever the type.
    dismiss();
  }

  /**
   * Fills the screen with zero decor padding and a transparent background, so the animation covers
   * the whole window.
   */
  @Override public void adjustWindow(Dialog dialog) {
    if (dialog != null) {
      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

      final Window window = getDialog().getWindow();
      window.getDecorView().setPadding(0, 0, 0, 0);

      final WindowManager.LayoutParams lp = window.getAttributes();
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;

      configureWindow(window);
      window.setAttributes(lp);
      window.setBackgroundDrawable(new ColorDrawable());
    }
  }

}
