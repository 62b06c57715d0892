/*
 * Asks the user to confirm sending a gift, showing its image and price in a full-screen dialog
 * with a check toggle, a close icon and a send button. newInstance stores the image URL and price
 * in the arguments and keeps the FragmentManager, and onViewCreated fills the shared gift layout
 * from them. Pressing send saves the inverse of the check state to AppPrefs and then runs the
 * confirm listener. Close only dismisses.
 */
package com.quabeno.live.ui.message.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.GiftDialogBaseBinding;

public class GiftSendDialog extends BaseRatioDialogFragment<GiftDialogBaseBinding> {

    private String avatarUrl;
    private int price;
    /**
     * Not part of the arguments, so it must be set on each instance; without it, send only saves
     * the preference.
     */
    private View.OnClickListener onConfirmListener;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return setupActions();
    }

    public static GiftSendDialog newInstance(FragmentManager fragmentManager, String avatarUrl, int price) {
        GiftSendDialog giftSendDialog = new GiftSendDialog();
        Bundle bundle = new Bundle();
        bundle.putString("avatar", avatarUrl);
        bundle.putInt("price", price);
        giftSendDialog.setArguments(bundle);
        giftSendDialog.setFragmentManager(fragmentManager);
        return giftSendDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.BottomDialog_In);
    }

    public GiftSendDialog setupActions() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments leave avatarUrl null and price 0, and skip the non-cancelable setup.
        if (bundle != null) {
            avatarUrl = bundle.getString("avatar");
            price = bundle.getInt("price");

            setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            // Returning true for KEYCODE_BACK consumes the key, so back never dismisses the
            // dialog.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
        }

        Glide.with(binding.giftImage.getContext())
                .load(avatarUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside())
                .into(binding.giftImage);

        binding.giftPrice.setText(String.valueOf(price));
        // The check starts selected on every showing, whatever was saved earlier, and each tap
        // flips it.
        binding.checkImage.setSelected(true);
        binding.checkImage.setOnClickListener(v -> toggleSelected(v));
        binding.closeImage.setOnClickListener(v -> onCloseClick(v));
        binding.okText.setOnClickListener(v -> onSendClick(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_gift_dialog;
    }

    private void toggleSelected(View v) {
        binding.checkImage.setSelected(!binding.checkImage.isSelected());
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSendClick(View v) {
        // Stores the negation of the check: selected (the default) saves false, and cleared saves
        // true. It is written on every send press, before the listener runs.
        AppPrefs.getInstance().setGiftDialog(!binding.checkImage.isSelected());
        if (onConfirmListener != null) {
            // Sending does not dismiss the dialog; the listener decides whether it closes.
            onConfirmListener.onClick(v);
        }
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }


    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog == null)
            return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The window fills the screen: decor padding is zeroed and the size is MATCH_PARENT.
        // configureWindow runs before the sizes are applied, and the background is transparent.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        configureWindow(window);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
