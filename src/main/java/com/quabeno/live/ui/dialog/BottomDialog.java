/*
 * Shows a bottom-styled alert with a title, an HTML-formatted message, an OK button, an optional
 * cancel button and an optional close icon. newInstance stores the options as fragment arguments
 * together with the fragment manager, and setDefaultClickListener displays the dialog.
 * onViewCreated copies the arguments into fields, fills the views through updateContent and sends
 * each button tap to a listener the caller set beforehand.
 */
package com.quabeno.live.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.databinding.AlertDialogBinding;

public class BottomDialog extends BaseDialogFragment<AlertDialogBinding> {
    private String title;
    private String content;
    private String okText;
    private String cancelText;
    private OnClickListener okListener;
    private OnClickListener closeListener;
    private OnClickListener cancelListener;
    /**
     * single decides whether the cancel button is shown, touchClick makes the dialog closable only
     * through its buttons, and showClose sets the close icon's visibility; the keys must match
     * those read in onViewCreated.
     */
    public static BottomDialog newInstance(FragmentManager fragmentManager,
                                           boolean single, boolean touchClick,String title, String content,
                                           String okText, String cancelText, boolean showClose) {
        BottomDialog dialog = new BottomDialog();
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

    @Override
    public int getLayoutId() {
        return R.layout.custeme_dialog_bottom;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_In);
    }

    // Shows the dialog through the stored fragment manager.
    public BottomDialog setDefaultClickListener() {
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
            // When touchClick is set, the back key, taps outside the window and cancel are all
            // blocked, which leaves the buttons as the only way to close the dialog.
            if (touchClick) {
                setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
            }
            // Must run after the fields above are assigned, since updateContent reads them.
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
     * Consumes the back key by returning true; every other key returns false and keeps its default
     * handling.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /**
     * Taps are dropped while no listener is set, and that includes a fragment recreated by the
     * system, because listeners are fields and are not saved in the arguments.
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
     * With single true the cancel button is visible; with false it becomes GONE and takes no
     * space. content is used without a null check, so CONTENT must be set.
     */
    public void updateContent(boolean single) {
        if (single) {
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(title);
        // Html.fromHtml would turn raw newlines into spaces, so they are converted to <br> first.
        content = content.replace("\n","<br>");
        binding.tvContent.setText(Html.fromHtml(content));
        binding.tvOk.setText(okText);
        binding.tvCancel.setText(cancelText);
    }
    public void setCloseListener(OnClickListener listener) {
        this.closeListener = listener;
    }
}
