/*
 * Shows a full-screen notice that can't be cancelled, with a title, styled content text, a confirm
 * button, a close icon and an optional row holding a toggleable check mark. newInstance stores the
 * texts and the showCheck flag as arguments along with the fragment manager, and showDialog or
 * setDefaultClickListener displays the dialog. onViewCreated reads the arguments, fills the views
 * and connects the taps: confirm calls the caller's listener, the close icon dismisses the dialog
 * and records an analytics event, and the check mark flips its selected state.
 */
package com.quabeno.live.ui.dialog;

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
import com.quabeno.live.databinding.CheckDialogBaseBinding2;
import com.cloud.im.ui.util.TextSpanUtils;
import com.umeng.analytics.MobclickAgent;

public class CheckDialog extends BaseRatioDialogFragment<CheckDialogBaseBinding2> {

    private String content;
    //按钮文字
    private String okText;
    private String checkText;
    private String title;
    private boolean showCheck;
    /**
     * Set through setConfirmListener and not saved in the arguments, so it is null after the
     * system recreates the fragment, and confirm taps then do nothing.
     */
    private View.OnClickListener confirmListener;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return setDefaultClickListener();
    }


    /**
     * The argument keys here must match those read in onViewCreated, including their mixed casing
     * such as btnOKText and isShowCheck.
     */
    public static CheckDialog newInstance(FragmentManager fragmentManager, String content, String title, String okText,String checkText,boolean showCheck) {
        CheckDialog dialog = new CheckDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("btnOKText", okText);
        bundle.putString("CheckText", checkText);
        bundle.putString("title", title);
        bundle.putBoolean("isShowCheck", showCheck);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_check_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_In);
    }

    // Shows the dialog through the stored fragment manager.
    public CheckDialog setDefaultClickListener() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("content");
            okText = bundle.getString("btnOKText");
            checkText = bundle.getString("CheckText");
            title = bundle.getString("title");
            // Defaults to false when the key is absent, which hides the check row.
            showCheck = bundle.getBoolean("isShowCheck",false);
            // Unlike the sibling dialogs, this one is always made non-cancelable when arguments
            // exist: back, outside taps and cancel are blocked, leaving the close icon and the
            // confirm button.
            setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
        }

        // These lines run even without arguments, and in that case the string fields are still
        // null.
        binding.tvContent.setText(TextSpanUtils.build(getContext(), content, 16));
        binding.tvOk.setText(okText);
        binding.tvTitle.setText(title);
        binding.tvCheckText.setText(checkText);
        // The check mark always starts unselected each time the view is created.
        binding.ivCheck.setSelected(false);
        binding.ivCheck.setOnClickListener(v -> toggleCheck(v));
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then records an analytics event through the Umeng
                // MobclickAgent.
                dismiss();
                MobclickAgent.onEvent(getContext(), "bonus_tasks_rules_popup_show" );

            }
        });
        binding.tvOk.setOnClickListener(v -> onConfirmClick(v));
        // The row is shown when showCheck is true and hidden when it is false.
        if (showCheck){
            binding.checkLayout.setVisibility(View.VISIBLE);
        }else {
            binding.checkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returning true consumes the back key so it can't close the dialog; every other key returns
     * false and is handled normally.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    private void toggleCheck(View v) {
        binding.ivCheck.setSelected(!binding.ivCheck.isSelected());
    }

    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Fills the screen: the decor padding is cleared, width and height become MATCH_PARENT, and a
     * transparent default ColorDrawable replaces the theme's window background.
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
