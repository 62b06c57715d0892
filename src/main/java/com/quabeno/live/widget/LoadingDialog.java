/*
 * Shows a full-screen loading overlay with a spinning image and no dimming behind it. The spin
 * comes from a ValueAnimator that starts when the view is created. onDismiss tears it down,
 * removing its listeners and cancelling it so no updates reach the binding after the dialog is
 * gone. newInstance keeps the FragmentManager that showLoading later passes to showSafely.
 */
package com.quabeno.live.widget;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.LoadingBinding;

/**
 * loading
 */
public class LoadingDialog extends BaseRatioDialogFragment<LoadingBinding> {

    private ValueAnimator rotateAnimator;

    public static LoadingDialog newInstance(FragmentManager fm) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.setFragmentManager(fm);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startRotation();
    }

    private void startRotation() {
        // Sweeps 0 to 360 degrees every 700 ms with a linear interpolator and a repeat count of -1
        // (ValueAnimator.INFINITE), so the rotation speed stays even across repeats.
        rotateAnimator = ValueAnimator.ofFloat(0, 360);
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setRepeatMode(-1);
        rotateAnimator.addUpdateListener(this::onAnimationUpdate);
        rotateAnimator.setDuration(700);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        binding.imgLoading.setRotation(value);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check makes a second dismiss harmless, and setting the field to null drops the
        // animator.
        if (rotateAnimator != null) {
            rotateAnimator.removeAllListeners();
            rotateAnimator.removeAllUpdateListeners();
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_loading;
    }

    @Override
    public BaseRatioDialogFragment showDialog() {
        return showLoading();
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog == null) return;
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A dimAmount of 0 leaves the screen behind the overlay undimmed.
        attributes.dimAmount = 0f;
        configureWindow(window);
        //设置dialog在顶部显示
        window.setGravity(Gravity.TOP);
        window.setAttributes(attributes);
    }

    public LoadingDialog showLoading() {
        showSafely(fragmentManager);
        return this;
    }
}
