/*
 * Shows bottom-sheet style dialogs built from a data-binding layout. onCreateView inflates the
 * binding, and onStart then stretches the window across the bottom of the screen. Every show goes
 * through DialogWindows.showSafely, with the showRequested flag blocking a second add until
 * onDismiss clears it. A caller's dismiss listener is told after the framework's own dismiss
 * handling.
 */
package com.quabeno.live.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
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
 * A dialog that inflates {@link #getLayoutId()} into {@link #binding}. The caller hands it the
 * FragmentManager to show in ({@link #setFragmentManager}); {@link #showSafely} then adds it
 * without failing when the host has already saved its state.
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {

    protected B binding;
    /**
     * Null until setFragmentManager is called; show() then adds nothing.
     */
    protected FragmentManager fragmentManager;
    /** Set from showSafely until the dialog is dismissed, so a second call adds nothing. */
    private boolean showRequested;
    private DialogInterface.OnDismissListener onDismissListener;

    public abstract int getLayoutId();

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog framework places the returned root in the
        // dialog window itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, when the dialog window exists, and repeated on every start, so the
        // sizing holds each time the dialog returns.
        adjustWindow(getDialog());
    }

    /** Sizes the dialog window: full width at the bottom of the screen. */
    public void adjustWindow(Dialog dialog) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // Without this, the default decor padding would leave margins at the sides, so
        // MATCH_PARENT would not reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // A transparent window background lets the layout's own background and shape show, without
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Lets the dialog window reach under a transparent status bar. */
    public void configureWindow(Window window) {
        DialogWindows.configure(window);
    }

    /** Shows the dialog in {@link #fragmentManager}. */
    public BaseDialogFragment<B> show() {
        showSafely(fragmentManager);
        return this;
    }

    /**
     * Adds the dialog to manager unless it is already added or being added, or there is no
     * manager; works after the host saved its state (the dialog is then not restored).
     */
    public void showSafely(FragmentManager manager) {
        if (!showRequested) {
            // The flag stays false when nothing was added (no manager, already added, destroyed
            // manager), so a later call can try again. It is needed because the commit is
            // asynchronous and isAdded stays false for a moment after it.
            showRequested = DialogWindows.showSafely(this, manager);
        }
    }

    /** The same as {@link #show()}. */
    public BaseDialogFragment<B> display() {
        return show();
    }

    /** Told each time the dialog is dismissed. */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared so the same instance can be shown again after it is dismissed.
        showRequested = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
