/*
 * Shows a full-screen dialog with a title, an HTML-formatted message, OK and cancel buttons, an
 * optional close button and an optional day, hour, minute and second countdown. newInstance packs
 * every option into the fragment arguments and stores the fragment manager, and showDialog or
 * setDefaultClickListener then displays the dialog. Once the view exists, onViewCreated reads the
 * arguments back into fields, fills the views through updateContent and connects each button to a
 * listener the caller set. The countdown timer is kept in a field so that onDismiss can cancel it.
 */
package com.quabeno.live.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.quabeno.live.databinding.BannedDialogBinding;

public class BannedDialog extends BaseRatioDialogFragment<BannedDialogBinding> {
    private String title;
    private String content;
    private String okText;
    private String cancelText;
    /**
     * Countdown length in milliseconds, read from LONG_TIME and passed to startCountdown as the
     * timer's total duration.
     */
    private long longTime;
    /**
     * Caller-supplied callbacks kept only as fields, never in the arguments, so a fragment
     * recreated by the system has them null and its buttons then do nothing.
     */
    private OnClickListener okListener;
    private OnClickListener closeListener;
    private OnClickListener cancelListener;
    /**
     * Held so that onDismiss can cancel the running timer; null when no countdown was started or
     * after dismissal.
     */
    CountDownTimer countDownTimer;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return setDefaultClickListener();
    }

    /**
     * Options go into a Bundle rather than fields so they survive the fragment being recreated;
     * onViewCreated reads them back under the same keys, so renaming a key here means renaming it
     * there as well.
     */
    public static BannedDialog newInstance(FragmentManager fragmentManager,
                                           boolean single, boolean touchClick, boolean showTime, long longTime,
                                           String title, String content, String okText, String cancelText, boolean showClose) {
        BannedDialog dialog = new BannedDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SINGLE", single);
        bundle.putBoolean("TOUCH_CLICK", touchClick);
        bundle.putBoolean("SHOW_TIME", showTime);
        bundle.putString("TITLE", title);
        bundle.putString("CONTENT", content);
        bundle.putString("CANCEL_TEXT", cancelText);
        bundle.putString("OK_TEXT", okText);
        bundle.putBoolean("SHOW_CLOSE", showClose);
        bundle.putLong("LONG_TIME", longTime);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.custeme_banned_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_In);
    }

    // Shows the dialog through the stored fragment manager.
    public BannedDialog setDefaultClickListener() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean single = bundle.getBoolean("SINGLE");
            boolean showTime = bundle.getBoolean("SHOW_TIME");
            title = bundle.getString("TITLE");
            content = bundle.getString("CONTENT");
            okText = bundle.getString("OK_TEXT");
            cancelText = bundle.getString("CANCEL_TEXT");
            longTime = bundle.getLong("LONG_TIME");
            boolean touchClick = bundle.getBoolean("TOUCH_CLICK");
            // With touchClick set, the back key, taps outside the window and cancel are all
            // blocked, so only the buttons' listeners can close the dialog.
            if (touchClick) {
                setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
            }
            // updateContent reads title, content, okText, cancelText and longTime, so it must stay
            // after the lines that assign them.
            updateContent(single,showTime);
            binding.btnOk.setOnClickListener(v -> onOkClick(v));
            binding.btnCancel.setOnClickListener(v -> onCancelClick(v));
            boolean showClose = bundle.getBoolean("SHOW_CLOSE");
            // INVISIBLE rather than GONE keeps the close button's space in the layout when it is
            // hidden.
            binding.btnClose.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
            binding.btnClose.setOnClickListener(v -> onCloseClick(v));
        }
    }

    /**
     * Returning true consumes the event, so back presses, both down and up, never reach the
     * dialog's default cancel handling; every other key returns false and is handled normally.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /**
     * Each handler forwards the tap only when a listener has been set, so a dialog shown without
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
     * content is replaced and parsed without a null check, so the CONTENT argument must be set.
     */
    public void updateContent(boolean single,boolean showTime) {
        //显示倒计时
        if (showTime){
            binding.layoutCountdown.setVisibility(View.VISIBLE);
            startCountdown(longTime);
        }else {
            binding.layoutCountdown.setVisibility(View.GONE);
        }

        binding.tvTitle.setText(title);
        // Html.fromHtml folds raw newlines into spaces, so they are turned into <br> tags first to
        // keep the line breaks.
        content = content.replace("\n","<br>");
        binding.tvContent.setText(Html.fromHtml(content));
        binding.btnOk.setText(okText);
        binding.btnCancel.setText(cancelText);
    }

    /**
     * Makes the window fill the screen: the decor view's padding is cleared and width and height
     * become MATCH_PARENT, and a default ColorDrawable, which is transparent, replaces the theme's
     * window background so only the layout's own drawing shows.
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
    public void setCloseListener(OnClickListener listener) {
        this.closeListener = listener;
    }

    /**
     * 倒计时文字显示
     */
    public void startCountdown(long countdown) {
        countDownTimer =   new CountDownTimer(countdown, 1000) {
            @Override
            public void onTick(long l) {
                // Skips the update once the hosting activity is finishing, so the views are not
                // touched while it is being torn down.
                if (getActivity().isFinishing()) return;
                long day = l / (24 * 60 * 60 * 1000);
                long hour = (l - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                long min = ((l - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
                long s = (l - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000;
                // Values below 10 get a leading zero so each field shows two digits; a day count
                // of 100 or more is shown in full.
                if (day<10){
                    binding.tvDay.setText("0"+String.valueOf(day));
                }else {
                    binding.tvDay.setText(String.valueOf(day));
                }
                if (hour<10){
                    binding.tvHour.setText("0"+String.valueOf(hour));
                }else {
                    binding.tvHour.setText(String.valueOf(hour));
                }
                if (min<10){
                    binding.tvMinute.setText("0"+String.valueOf(min));
                }else {
                    binding.tvMinute.setText(String.valueOf(min));
                }
                if (s<10){
                    binding.tvSecond.setText("0"+String.valueOf(s));
                }else {
                    binding.tvSecond.setText(String.valueOf(s));
                }
            }

            @Override
            public void onFinish() {
              binding.tvDayCount.setText(String.valueOf(0));
              binding.tvHour.setText(String.valueOf(0));
              binding.tvMinute.setText(String.valueOf(0));
              binding.tvSecond.setText(String.valueOf(0));
            }
        };
        countDownTimer.start();
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
