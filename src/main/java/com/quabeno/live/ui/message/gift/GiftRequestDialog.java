/*
 * Shows a gift request in a full-screen dialog with the gift image, its price, a message and one
 * action button. newInstance stores the image URL, price and a request type in the arguments and
 * keeps the FragmentManager. onViewCreated reads them back, picks the texts by type, and wires the
 * close icon to dismiss and the action button to the confirm listener. Back presses and outside
 * touches cannot close it.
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
import com.quabeno.live.databinding.GiftDialogBaseBinding2;

public class GiftRequestDialog extends BaseRatioDialogFragment<GiftDialogBaseBinding2> {

    private String avatarUrl;
    private int price;
    /**
     * Type 1 means the user received the request. Any other value, including the default 0 when
     * arguments are missing, shows the sent-request text.
     */
    private int giftType;
    /**
     * Held only in this field rather than in the arguments, so each instance needs its own
     * setOnConfirmListener call.
     */
    private View.OnClickListener onConfirmListener;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return setupActions();
    }

    public static GiftRequestDialog newInstance(FragmentManager fragmentManager, String avatarUrl, int price, int giftType) {
        GiftRequestDialog giftSendDialog = new GiftRequestDialog();
        Bundle bundle = new Bundle();
        bundle.putString("avatar", avatarUrl);
        bundle.putInt("price", price);
        bundle.putInt("type", giftType);
        giftSendDialog.setArguments(bundle);
        giftSendDialog.setFragmentManager(fragmentManager);
        return giftSendDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.BottomDialog_In);
    }

    public GiftRequestDialog setupActions() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // If arguments are missing, all fields keep their defaults and the cancel and back-key
        // settings below are skipped.
        if (bundle != null) {
            avatarUrl = bundle.getString("avatar");
            price = bundle.getInt("price");
            giftType = bundle.getInt("type");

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
        // For example, type 1 shows the received-request text with a send-now button, while type 2
        // shows the sent-request text with OK.
        if(giftType == 1) {
            binding.tvContent.setText(R.string.you_received_a_gift_request);
            binding.tvOk.setText(getString(R.string.send_now));
        } else {
            binding.tvContent.setText(R.string.you_send_a_gift_request);
            binding.tvOk.setText(getString(R.string.common_ok));
        }

        binding.ivClose.setOnClickListener(v -> dismissDialog(v));
        // The action button never dismisses the dialog by itself. Closing after confirming is up
        // to the listener, and with no listener set the button does nothing.
        binding.tvOk.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_gift_request_dialog;
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        if (onConfirmListener != null) {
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
