/*
 * Shows a full-screen confirmation dialog with a title, an optional HTML-formatted message, OK and
 * cancel buttons and a close icon. Three newInstance overloads differ only in which flags they
 * store, and any flag left out reads back as false in onViewCreated. After setDefaultClickListener
 * or showDialog displays the dialog, onViewCreated copies the arguments into fields, applies the
 * visibility flags, fills the views through updateContent and sends each tap to a listener the
 * caller set.
 */
package com.quabeno.live.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.ConfirmDialogBinding3;

public class CustomDialog extends BaseRatioDialogFragment<ConfirmDialogBinding3> {
    private String title;
    private String content;
    private String okText;
    private String cancelText;
    /**
     * Caller-supplied callbacks kept only as fields, not in the arguments, so they are null in a
     * fragment the system recreates, and the matching taps are then ignored.
     */
    private OnClickListener okListener;
    private OnClickListener closeListener;
    private OnClickListener cancelListener;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return setDefaultClickListener();
    }

    /**
     * Stores neither SHOW_CLOSE nor HIDE_CONTENT, so getBoolean returns false for both: the close
     * icon is INVISIBLE and the message view stays visible.
     */
    public static CustomDialog newInstance(FragmentManager fragmentManager,
                            boolean single, boolean touchClick,String title, String content,
                            String okText, String cancelText) {
        CustomDialog dialog = new CustomDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SINGLE", single);
        bundle.putBoolean("TOUCH_CLICK", touchClick);
        bundle.putString("TITLE", title);
        bundle.putString("CONTENT", content);
        bundle.putString("CANCEL_TEXT", cancelText);
        bundle.putString("OK_TEXT", okText);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }
    /**
     * Adds SHOW_CLOSE; HIDE_CONTENT still reads as false, so the message view is shown.
     */
    public static CustomDialog newInstance(FragmentManager fragmentManager,
                                           boolean single, boolean touchClick,String title, String content,
                                           String okText, String cancelText, boolean showClose) {
        CustomDialog dialog = new CustomDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SINGLE", single);
        bundle.putBoolean("TOUCH_CLICK", touchClick);
        bundle.putString("TITLE", title);
        bundle.putString("CONTENT", content);
        bundle.putString("CANCEL_TEXT", cancelText);
        bundle.putString("OK_TEXT", okText);
        bundle.putBoolean("SHOW_CLOSE", showClose);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }
    /**
     * Adds HIDE_CONTENT, which removes the message view with GONE; a null content is then allowed,
     * since updateContent skips it.
     */
    public static CustomDialog newInstance(FragmentManager fragmentManager,
                                           boolean single, boolean touchClick,String title, String content,
                                           String okText, String cancelText, boolean showClose,boolean hideContent) {
        CustomDialog dialog = new CustomDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SINGLE", single);
        bundle.putBoolean("TOUCH_CLICK", touchClick);
        bundle.putString("TITLE", title);
        bundle.putString("CONTENT", content);
        bundle.putString("CANCEL_TEXT", cancelText);
        bundle.putString("OK_TEXT", okText);
        bundle.putBoolean("SHOW_CLOSE", showClose);
        bundle.putBoolean("HIDE_CONTENT", hideContent);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }
    @Override
    public int getLayoutId() {
        return R.layout.custeme_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_In);
    }

    // Shows the dialog through the stored fragment manager.
    public CustomDialog setDefaultClickListener() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean single = bundle.getBoolean("SINGLE");
            title = bundle.getString("TITLE");
            content = bundle.getString("CONTENT");
            okText = bundle.getString("OK_TEXT");
            cancelText = bundle.getString("CANCEL_TEXT");
            boolean touchClick = bundle.getBoolean("TOUCH_CLICK");
            // With touchClick set, back, outside taps and cancel are blocked, so only the buttons'
            // listeners can close the dialog.
            if (touchClick) {
                setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
            }
            // The view is hidden before updateContent runs; a null content is not parsed there.
            if (bundle.getBoolean("HIDE_CONTENT")){
                binding.tvContent.setVisibility(View.GONE);
            }
            // Must follow the field reads above, since updateContent uses title, content, okText
            // and cancelText.
            updateContent(single);
            binding.tvOk.setOnClickListener(v -> onOkClick(v));
            binding.tvCancel.setOnClickListener(v -> onCancelClick(v));
            boolean showClose = bundle.getBoolean("SHOW_CLOSE");
            // INVISIBLE keeps the icon's space when it is hidden, so the layout does not shift.
            binding.ivClose.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
            binding.ivClose.setOnClickListener(v -> onCloseClick(v));
        }

    }

    /**
     * Returning true consumes the back key; every other key returns false and keeps its default
     * handling.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /**
     * Each handler forwards the tap only when a listener is set, so a dialog shown without
     * listeners ignores taps.
     */
    private void onOkClick(View v) {
        if (okListener != null) {
            okListener.onClick(v);
        }
    }

    private void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
    }
    private void onCloseClick(View v) {
        if (closeListener != null) {
            closeListener.onClick(v);
        }
    }

    public void setOkListener(OnClickListener listener) {
        this.okListener = listener;
    }
    public void setCancelListener(OnClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * single true shows the cancel button, while false removes it from the layout with GONE.
     * Unlike the bottom dialog, a null content is skipped, and the message view keeps whatever
     * text the layout gave it.
     */
    public void updateContent(boolean single) {
        if (single) {
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(title);
        if (content != null) {
            // Raw newlines would collapse into spaces in Html.fromHtml, so they become <br> tags
            // first.
            content = content.replace("\n","<br>");
            binding.tvContent.setText(Html.fromHtml(content));
        }
        binding.tvOk.setText(okText);
        binding.tvCancel.setText(cancelText);
    }
    public void setCloseListener(OnClickListener listener) {
        this.closeListener = listener;
    }

    /**
     * Fills the screen: the decor padding is cleared, width and height are set to MATCH_PARENT,
     * and a transparent default ColorDrawable replaces the theme's window background so only the
     * layout draws.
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
