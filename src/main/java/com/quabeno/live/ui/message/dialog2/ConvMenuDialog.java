/*
 * Shows a full-screen menu that cannot be cancelled, styled with the BottomDialog_In theme, with
 * three text buttons: two forward their clicks to caller-supplied listeners and the third
 * dismisses. A caller builds it with newInstance, which stores the FragmentManager, sets the
 * listeners, then calls showDialog or initButtons to display it. onViewCreated wires the buttons
 * once the layout is bound. Listeners are read at click time, so setting them after showing still
 * takes effect.
 */
package com.quabeno.live.ui.message.dialog2;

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
import com.quabeno.live.databinding.CleanDialogBinding;

public class ConvMenuDialog extends BaseRatioDialogFragment<CleanDialogBinding> {

    /**
     * Receives clicks on cleanText, and negativeListener those on markText; a null listener means
     * the click is ignored.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return initButtons();
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_dialog_conv_menu;
    }

    public static ConvMenuDialog newInstance(FragmentManager fragmentManager) {
        ConvMenuDialog fragment = new ConvMenuDialog();
        Bundle args = new Bundle();
        // An empty Bundle still counts as arguments, which is what switches on the non-cancellable
        // setup in onViewCreated.
        fragment.setArguments(args);
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_In);
    }

    public ConvMenuDialog initButtons() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back-key and outside-touch dismissal are blocked here, so only the cancel button or code
        // holding the dialog can close it.
        if (getArguments() != null) {
            setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));
        }
        binding.cleanText.setOnClickListener(this::onPositiveClick);
        binding.markText.setOnClickListener(this::onNegativeClick);
        binding.cancelText.setOnClickListener(this::onCancelClick);
    }

    private void onPositiveClick(View v) {
        if(positiveListener != null) {
            positiveListener.onClick(v);
        }
    }

    private void onNegativeClick(View v) {
        if(negativeListener != null) {
            negativeListener.onClick(v);
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void setPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
    }
    public void setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
    }
    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window dialogWindow = getDialog().getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // -1 is MATCH_PARENT for both width and height, so the window covers the whole screen;
            // configureWindow runs before the attributes are applied back.
            lp.width = -1;
            lp.height = -1;

            configureWindow(dialogWindow);

            dialogWindow.setAttributes(lp);
            // A default ColorDrawable is transparent, replacing the window background so only the
            // layout's own shapes show.
            dialogWindow.setBackgroundDrawable(new ColorDrawable());

        }
    }


    /**
     * Consumes the back key by returning true so the dialog stays open; every other key returns
     * false and gets default handling.
     */
    private static boolean onKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

}
