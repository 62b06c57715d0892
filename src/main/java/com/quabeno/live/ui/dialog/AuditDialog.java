/*
 * Shows a prompt dialog fragment whose texts and flags travel in the arguments Bundle from
 * newInstance to onViewCreated, which copies them into fields and applies them to the bound views.
 * Callers attach click callbacks through the setters, and the private click handlers forward to
 * them only when one is set, so an unset callback leaves its button doing nothing. showDialog and
 * cancel both display the dialog through showSafely with the fragment manager stored by
 * newInstance, so instances should come from newInstance.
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
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.DialogBaseBinding;

public class AuditDialog extends BaseRatioDialogFragment<DialogBaseBinding> {

    /**
     * Each callback stays null until its setter runs.
     */
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener closeListener;

    /**
     * Read from the arguments in onViewCreated and used by setCancelVisible, which must therefore
     * run after they are set.
     */
    private String title;
    private String content;
    private String okText;
    private String cancelText;
    @Override
    public BaseRatioDialogFragment showDialog() {
        // Delegates to cancel(), which shows the dialog with showSafely and returns this same
        // instance.
        return cancel();
    }

    public static AuditDialog newInstance(androidx.fragment.app.FragmentManager fragmentManager, boolean isSingle,boolean isClickBG,String title,String content,String okText,String cancelText,boolean isClose,boolean hideContent,boolean isNext) {
        AuditDialog dialog = new AuditDialog();
        Bundle args = new Bundle();
        args.putBoolean("SINGLE", isSingle);
        args.putBoolean("TOUCH_CLICK", isClickBG);
        args.putString("TITLE", title);
        args.putString("CONTENT", content);
        args.putString("CANCEL_TEXT", cancelText);
        args.putString("OK_TEXT", okText);
        args.putBoolean("SHOW_CLOSE", isClose);
        args.putBoolean("HIDE_CONTENT", hideContent);
        // isNext is stored under "OK_CLICK" and decides whether the OK button starts enabled.
        args.putBoolean("OK_CLICK", isNext);
        dialog.setArguments(args);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1: no title
        setStyle(1, R.style.BottomDialog_In);
    }

    @Override
    public int getLayoutId() {
        return R.layout.audit_dialog;
    }

    public AuditDialog cancel() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            boolean single = args.getBoolean("SINGLE");
            boolean isClickBG = args.getBoolean("TOUCH_CLICK");
            title = args.getString("TITLE");
            content = args.getString("CONTENT");
            okText = args.getString("OK_TEXT");
            cancelText = args.getString("CANCEL_TEXT");
            boolean isClose = args.getBoolean("SHOW_CLOSE");
            boolean isNext = args.getBoolean("OK_CLICK");

            // When isClickBG is true, neither an outside touch nor the back key dismisses the
            // dialog; isBackKey returns true for the back key, so that event is consumed.
            if (isClickBG){
                setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setOnKeyListener(AuditDialog::isBackKey);
            }

            // The background and the enabled state change together, so the button's look matches
            // whether taps reach onOkClick.
            if (isNext) {
                binding.tvOk.setBackgroundResource(R.drawable.login_register_btn_s);
                binding.tvOk.setEnabled(true);
            } else {
                binding.tvOk.setBackgroundResource(R.drawable.login_register_btn_n);
                binding.tvOk.setEnabled(false);
            }

            // Only the view is hidden; setCancelVisible still sets its text.
            if(args.getBoolean("HIDE_CONTENT")){
                binding.tvContent.setVisibility(View.GONE);
            }

            // Besides toggling the cancel button, this fills the title, content and button texts,
            // so it has to follow the field reads above.
            setCancelVisible(single);
            binding.tvOk.setOnClickListener(this::onOkClick);
            binding.tvCancel.setOnClickListener(this::onCancelClick);

            // INVISIBLE rather than GONE keeps the close icon's space in the layout when it is
            // hidden.
            binding.imgClose.setVisibility(isClose ? View.VISIBLE : View.INVISIBLE);
            binding.imgClose.setOnClickListener(this::onCloseClick);
        }
    }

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

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }


    /**
     * single true shows the cancel button; false uses GONE, so the button takes no space.
     */
    public void setCancelVisible(boolean single) {

        if (single) {
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }

        binding.tvTitle.setText(title);
        // Html.fromHtml treats raw newlines as plain whitespace, so each one becomes a <br> tag;
        // for example "a\nb" becomes "a<br>b" and shows on two lines.
        content = content.replace("\n", "<br>");
        binding.tvContent.setText(Html.fromHtml(content));
        binding.tvOk.setText(okText);
        binding.tvCancel.setText(cancelText);
    }

    /**
     * Returning true marks the event as handled; any other key returns false and keeps its default
     * handling.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }


    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            final Window window = getDialog().getWindow();
            // Zero decor padding plus MATCH_PARENT width and height let the dialog window fill the
            // screen edge to edge.
            window.getDecorView().setPadding(0, 0, 0, 0);

            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            configureWindow(window);
            window.setAttributes(lp);
            // A ColorDrawable created without a colour is transparent, which replaces the default
            // dialog background.
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }
}
