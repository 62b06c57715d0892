/*
 * Shows a gift image and its price in a full-screen dialog whose only control is an OK button that
 * closes it. newInstance packs the image URL and price into the arguments and keeps the
 * FragmentManager. showDialog goes through setupActions to showSafely, and onViewCreated reads the
 * arguments back to fill the shared gift dialog layout. Back presses and outside touches cannot
 * close it.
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
import com.quabeno.live.databinding.GiftDialogBaseBinding;

public class GiftConfirmDialog extends BaseRatioDialogFragment<GiftDialogBaseBinding> {

    private String avatarUrl;
    private int price;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return setupActions();
    }

    /**
     * Values travel in the arguments bundle, so the framework restores them if the fragment is
     * recreated. The FragmentManager set here is the one setupActions later shows the dialog on.
     */
    public static GiftConfirmDialog newInstance(FragmentManager fragmentManager, String avatarUrl, int price) {
        GiftConfirmDialog giftConfirmDialog = new GiftConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("avatar", avatarUrl);
        bundle.putInt("price", price);
        giftConfirmDialog.setArguments(bundle);
        giftConfirmDialog.setFragmentManager(fragmentManager);
        return giftConfirmDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.BottomDialog_In);
    }

    public GiftConfirmDialog setupActions() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, avatarUrl stays null and price stays 0, so the price reads "0". The
        // dialog also stays cancelable, because the lines below are skipped.
        if (bundle != null) {
            avatarUrl = bundle.getString("avatar");
            price = bundle.getInt("price");

            setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
            // dismisses the dialog. Other keys return false and are handled normally.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
        }

        Glide.with(binding.giftImage.getContext())
                .load(avatarUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside())
                .into(binding.giftImage);

        binding.giftPrice.setText(String.valueOf(price));
        // The layout is shared with the send dialog; hiding the checkbox row and the close icon
        // leaves OK as the only way out.
        binding.checkLayout.setVisibility(View.GONE);
        binding.closeImage.setVisibility(View.GONE);
        binding.okText.setText(getString(R.string.common_ok));
        binding.okText.setOnClickListener(v -> onOkClick(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_gift_dialog;
    }

    private void onOkClick(View v) {
        dismiss();
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog == null)
            return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Zero decor padding plus MATCH_PARENT in both directions makes the window fill the
        // screen. configureWindow runs before setAttributes applies the sizes, and the
        // argument-less ColorDrawable is transparent, so only the layout's own background shows.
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
