/*
 * Asks the user to confirm unlocking a private photo at a given price, with a toggle that starts
 * selected. newInstance puts the price into the fragment arguments, and show() displays the dialog
 * through the stored fragment manager. onViewCreated reads the price, locks the dialog against
 * back and outside taps, and wires the controls. Confirming writes the inverse of the toggle state
 * to AppPrefs before calling the caller's listener.
 */
package com.quabeno.live.ui.message.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.CheckDialogBaseBinding;
import com.cloud.im.ui.util.SpanUtil;

public class PrivacyPicUnlockDialog extends BaseRatioDialogFragment<CheckDialogBaseBinding> {
    /**
     * Read from the "price" argument in onViewCreated; it is the single value formatted into the
     * content text.
     */
    private int price;
    private View.OnClickListener confirmListener;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return show();
    }

    public static PrivacyPicUnlockDialog newInstance(FragmentManager manager, int price) {
        PrivacyPicUnlockDialog dialog = new PrivacyPicUnlockDialog();
        Bundle args = new Bundle();
        args.putInt("price", price);

        dialog.setArguments(args);
        dialog.setFragmentManager(manager);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called here.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_In);
    }

    // Shows the dialog with the fragment manager given to newInstance.
    public PrivacyPicUnlockDialog show() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            price = bundle.getInt("price");
            // Cancel, outside touch and back are all blocked, so within this class only the close
            // icon dismisses the dialog.
            setCancelable(false);
            Dialog dialog = getDialog();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener((dialogInterface, keycode, event) -> isBackKey(dialogInterface, keycode, event));
        }

        String formatString = String.format(getString(R.string.unlock_private_photo_tips), price);
        // The formatted text goes through SpanUtil before it is shown, so tvContent gets a
        // CharSequence and not the raw string.
        CharSequence contentSpan = SpanUtil.toSpannable(getContext(), formatString, 16);
        binding.tvContent.setText(contentSpan);
        // The toggle is reset to selected every time the view is built; any earlier choice is not
        // restored from AppPrefs here.
        binding.ivCheck.setSelected(true);
        binding.ivCheck.setOnClickListener(v -> onToggleClick(v));
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));
        binding.tvOk.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onToggleClick(View v) {
        binding.ivCheck.setSelected(!binding.ivCheck.isSelected());
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // The stored value is the inverse of the toggle. Left selected, it stores false; after one
        // tap it is unselected and stores true. It is written on every confirm click, before the
        // listener runs, and the dialog stays open.
        AppPrefs.getInstance().setUnlockPrivacyPicDialog(!binding.ivCheck.isSelected());
        if (confirmListener != null)
            confirmListener.onClick(v);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_privacy_pic_unlock_dialog;
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog == null)
            return;

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = this.getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);


        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is MATCH_PARENT for both sides, and the colorless ColorDrawable gives a transparent
        // background behind the full-screen content.
        lp.width = -1;
        lp.height = -1;
        configureWindow(window);
        window.setAttributes(lp);

        window.setBackgroundDrawable(new ColorDrawable());
    }

    // Consumes the back key so the dialog cannot be closed with it.
    private static boolean isBackKey(DialogInterface dialogInterface, int keycode, KeyEvent event) {
        // Consumes the press and release of the back key alike; all other keys pass through.
        if (keycode == KeyEvent.KEYCODE_BACK)
            return true;
        return false;
    }
}
