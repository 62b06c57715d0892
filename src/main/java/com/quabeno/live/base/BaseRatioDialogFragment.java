/*
 * Shows centred dialogs sized to a share of the screen. onCreateView inflates the binding, and
 * onStart sizes the window. show() hands off to each subclass's showDialog, which adds the dialog
 * through showSafely with a flag that allows one add until dismissal. The cancel listener is told
 * on the back key or an outside tap, while onDismiss only clears the flag.
 */
package com.quabeno.live.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A centred dialog sized as a share of the screen width ({@link #adjustWindow}, which the dialogs
 * override to suit), shown through {@link #showDialog()} in the FragmentManager the caller set.
 */
public abstract class BaseRatioDialogFragment<B extends ViewDataBinding> extends DialogFragment {

    /** Default window width as a share of the screen width. */
    private static final float WIDTH_RATIO = 0.8f;

    protected B binding;
    /** The same object as {@link #binding}. */
    protected B viewBinding;
    /**
     * Null until setFragmentManager is called.
     */
    protected FragmentManager fragmentManager;
    /** Set from showSafely until the dialog is dismissed, so a second call adds nothing. */
    private boolean showRequested;
    private DialogInterface.OnCancelListener onCancelListener;

    public abstract int getLayoutId();

    /** Shows the dialog (each dialog through {@link #showSafely}) and returns it. */
    public abstract BaseRatioDialogFragment showDialog();

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, so a subclass's adjustWindow override is applied each time the
        // dialog returns.
        adjustWindow(getDialog());
    }

    /** Sizes the dialog window: centred, 80% of the screen width. */
    public void adjustWindow(Dialog dialog) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is read from the current display each time; for example, 1080 px wide gives
        // (int) (1080 × 0.8) = 864 px, with any fraction dropped by the cast.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Transparent so only the layout's own background shows, without the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Lets the dialog window reach under a transparent status bar. */
    public void configureWindow(Window window) {
        DialogWindows.configure(window);
    }

    /** Shows the dialog through {@link #showDialog()}. */
    public BaseRatioDialogFragment<B> show() {
        // Returns this rather than the showDialog result, so chained calls always go on with this
        // dialog.
        showDialog();
        return this;
    }

    /**
     * Adds the dialog to manager unless it is already added or being added, or there is no
     * manager; works after the host saved its state (the dialog is then not restored).
     */
    public void showSafely(FragmentManager manager) {
        if (!showRequested) {
            // Stays false when nothing was added, so a later call can retry; it covers the moment
            // before the asynchronous commit makes isAdded true.
            showRequested = DialogWindows.showSafely(this, manager);
        }
    }

    /** Callers dismiss a dialog whether or not it was shown: one no manager holds is left alone. */
    @Override
    public void dismissAllowingStateLoss() {
        // getFragmentManager is null before the dialog is added and after it is removed, so in
        // both cases this does nothing.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    /** Told when the user cancels the dialog (back key or a tap outside). */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        onCancelListener = listener;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel is followed by a dismiss, so onDismiss still clears showRequested afterwards.
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared so the same instance can be shown again; no listener is told here.
        showRequested = false;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /** Whether the dialog is on screen; dialogs may track this themselves. */
    public boolean isDialogShowing() {
        return isShowing();
    }
}
