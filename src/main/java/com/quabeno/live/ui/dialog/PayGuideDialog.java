/*
 * Shows a full-screen dialog that plays the pay_keep.svga animation from assets and offers two
 * buttons. Both buttons call the single listener, if one is set, with the clicked view and then
 * dismiss. A caller can tell the buttons apart only by the view it receives. newInstance stores
 * the fragment manager that cancel and showDialog pass to showSafely.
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
import com.quabeno.live.databinding.SvgDialogBinding;
import com.quabeno.live.util.SvgaLoader;

public class PayGuideDialog extends BaseRatioDialogFragment<SvgDialogBinding> {

  /**
   * Shared by both buttons; may be null.
   */
  private View.OnClickListener listener;

  @Override public BaseRatioDialogFragment showDialog() {
    return cancel();
  }

  public static PayGuideDialog newInstance(androidx.fragment.app.FragmentManager fragmentManager) {
    PayGuideDialog dialog = new PayGuideDialog();
    Bundle args = new Bundle();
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
    return R.layout.dialog_pay_guide;
  }

  public PayGuideDialog cancel() {
    showSafely(fragmentManager);
    return this;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The two handlers behave identically, so which button is wired to which does not change what
    // happens.
    binding.tvCancel.setOnClickListener(this::onConfirmClick);
    binding.tvOk.setOnClickListener(this::onCloseClick);
    SvgaLoader.loadSvgaFromAssets("pay_keep.svga", binding.svgBg);
  }

  private void onConfirmClick(View v) {
    if (listener != null) {
      listener.onClick(v);
    }
    // Runs whether or not a listener is set, so every button click closes the dialog after the
    // callback.
    dismiss();
  }
  private void onCloseClick(View v) {
    if (listener != null) {
      listener.onClick(v);
    }
    dismiss();
  }


  /**
   * Fills the screen with zero decor padding and a transparent background, so the animation layout
   * covers the whole window.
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
