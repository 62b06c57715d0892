/*
 * Shows a full-screen confirmation dialog whose title, body, button labels and flags travel in the
 * arguments Bundle built by newInstance. onViewCreated reads them back, fills the views and routes
 * the two buttons to caller-supplied listeners. Callers should create it with newInstance, set
 * listeners, then call showConfirm or showDialog. A click with no listener registered does
 * nothing.
 */
package com.quabeno.live.widget;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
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
import com.quabeno.live.databinding.ConfirmDialogBinding3;

public class ConfirmDialog extends BaseRatioDialogFragment<ConfirmDialogBinding3> {

    /**
     * Filled from the arguments in onViewCreated, then pushed into the views by
     * setCancelButtonVisible.
     */
    private String title;
    private String content;
    private String okText;
    private String cancelText;
    /**
     * Optional: a null listener makes the matching button click a no-op.
     */
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    /**
     * Every option is stored as a Bundle argument so onViewCreated can recover it, and these keys
     * must match the ones read there. The FragmentManager is kept for showConfirm.
     */
    public static ConfirmDialog newInstance(FragmentManager fm, boolean isSingle, boolean isTouchClick, String title, String content, String okText, String cancelText) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putBoolean("SINGLE", isSingle);
        args.putBoolean("TOUCH_CLICK", isTouchClick);
        args.putString("TITLE", title);
        args.putString("CONTENT", content);
        args.putString("CANCEL_TEXT", cancelText);
        args.putString("OK_TEXT", okText);
        dialog.setArguments(args);
        dialog.setFragmentManager(fm);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_In);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custeme_dialog;
    }

    @Override
    public BaseRatioDialogFragment showDialog() {
        return showConfirm();
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog == null) return;
        dialog.setCanceledOnTouchOutside(false);
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // MATCH_PARENT in both dimensions, together with the zeroed decor padding above, lets the
        // layout cover the whole window with no inset.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        configureWindow(window);
        window.setAttributes(attributes);
        // An empty ColorDrawable replaces the default framed dialog background.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    public ConfirmDialog showConfirm() {
        // Clears the stored login-error flag before showing, and returns this so calls can be
        // chained.
        AppPrefs.getInstance().setLoginError(false);
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied whether or not TOUCH_CLICK is set.
        setCancelable(false);
        Bundle args = getArguments();
        if (args != null) {
            boolean isSingle = args.getBoolean("SINGLE");
            title = args.getString("TITLE");
            content = args.getString("CONTENT");
            okText = args.getString("OK_TEXT");
            cancelText = args.getString("CANCEL_TEXT");
            if (args.getBoolean("TOUCH_CLICK")) {
                setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                // Returning true for KEYCODE_BACK consumes the back key. Every other key returns
                // false and gets default handling.
                getDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> i == KeyEvent.KEYCODE_BACK);
            }
            // isSingle is passed straight through: true shows the cancel button and false hides
            // it, with GONE also removing its space.
            setCancelButtonVisible(isSingle);
            // Clicks go through onOkClick and onCancelClick, which read the listener fields at
            // click time, so listeners set after showing still take effect.
            binding.tvOk.setOnClickListener(this::onOkClick);
            binding.tvCancel.setOnClickListener(this::onCancelClick);
        }
    }


    private void onOkClick(View view) {
        if (okListener != null) {
            okListener.onClick(view);
        }
    }

    private void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    public void setOkClickListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public void setCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * @param isVisible whether the cancel button is visible
     */
    public void setCancelButtonVisible(boolean isVisible) {
        if (isVisible) {
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(title);
        // Html.fromHtml ignores plain newlines, so "a\nb" becomes "a<br>b" and renders on two
        // lines. The field is overwritten, and a second call finds no newlines left to replace.
        content = content.replace("\n", "<br>");
        binding.tvContent.setText(Html.fromHtml(content));
        binding.tvOk.setText(okText);
        binding.tvCancel.setText(cancelText);
    }
}
