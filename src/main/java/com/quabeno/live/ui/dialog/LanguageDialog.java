/*
 * Shows a full-screen sheet with two buttons whose taps go to a primary and a secondary listener
 * the caller sets, while a tap on the root view dismisses the dialog. newInstance attaches an
 * empty argument bundle and stores the fragment manager, and showDialog or setDefaultClickListener
 * displays the dialog. onViewCreated then connects the three click handlers; the listeners are
 * plain fields and are not kept in the arguments, so they are null after the system recreates the
 * fragment.
 */
package com.quabeno.live.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.SheetDialogBinding;

public class LanguageDialog extends BaseRatioDialogFragment<SheetDialogBinding> {
    private OnClickListener primaryListener;
    private OnClickListener secondaryListener;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return setDefaultClickListener();
    }

    public static LanguageDialog newInstance(FragmentManager fragmentManager) {
        LanguageDialog dialog = new LanguageDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.custeme_language_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_In);
    }

    // Shows the dialog through the stored fragment manager.
    public LanguageDialog setDefaultClickListener() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
        binding.tvCancel.setOnClickListener(v -> onSecondaryClick(v));
        binding.tvOk.setOnClickListener(v -> onPrimaryClick(v));
        // Taps on the root close the dialog; taps on the two buttons are taken by those buttons'
        // own click listeners and don't reach the root.
        binding.root.setOnClickListener(v -> onDismissClick(v));
    }

    /**
     * Taps are ignored while no listener has been set.
     */
    private void onSecondaryClick(View v) {
        if (secondaryListener != null) {
            secondaryListener.onClick(v);
        }
    }

    private void onPrimaryClick(View v) {
        if (primaryListener != null) {
            primaryListener.onClick(v);
        }
    }

    /**
     * dismissAllowingStateLoss avoids an exception when the tap comes after the activity has saved
     * its state, though the dismissal may then be lost if that state is restored.
     */
    private void onDismissClick(View v) {
        dismissAllowingStateLoss();
    }

    public void setPrimaryListener(OnClickListener listener) {
        this.primaryListener = listener;
    }

    public void setSecondaryListener(OnClickListener listener) {
        this.secondaryListener = listener;
    }

    /**
     * Fills the screen: the decor padding is cleared, width and height become MATCH_PARENT, and a
     * transparent ColorDrawable replaces the window background.
     */
    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            configureWindow(window);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }
}
