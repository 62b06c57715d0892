/*
 * Full-screen prompt with two image buttons, whose actions the caller supplies through
 * setConfirmListener and setCancelListener, and a surrounding container that dismisses the prompt
 * when tapped. show only creates the instance; build is what displays it. The buttons do not
 * dismiss the dialog themselves, so closing it after a choice is left to the supplied listeners.
 */
package com.quabeno.live.ui.audio.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.databinding.ImageButtonsBinding;

public class KeepCloseDialog extends BaseDialogFragment<ImageButtonsBinding> {


    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public static KeepCloseDialog show(FragmentManager fragmentManager) {
        KeepCloseDialog dialog = new KeepCloseDialog();
        dialog.setArguments(new Bundle());
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public KeepCloseDialog build() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.BottomDialog_In);// no-title style
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Dialog dialog = getDialog();
        adjustWindow(dialog);


        // Each click goes through a null check, so a button with no listener set does nothing.
        binding.closeImage.setOnClickListener(this::onCancelClick);
        binding.keepImage.setOnClickListener(this::onConfirmClick);

        binding.container.setOnClickListener(this::onCloseClick);
    }

    private void onCancelClick(View view) {
        if (null != cancelListener) {
            cancelListener.onClick(view);
        }
    }

    private void onConfirmClick(View view) {
        if (null != confirmListener) {
            confirmListener.onClick(view);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Stretches the dialog window to fill the screen in both directions and removes the decor
     * padding and the themed background, so the layout's container covers the whole screen and
     * receives taps outside the buttons. Returns early when there is no dialog window.
     */
    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        configureWindow(window);
        window.setAttributes(lp);
        // A ColorDrawable with no color set is transparent, so it replaces the theme's window
        // background.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * The listener is read when the click happens, so it can be set before or after build.
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.keep_close_dialog;
    }
}
