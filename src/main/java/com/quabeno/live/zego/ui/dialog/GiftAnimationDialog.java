/*
 * Full-screen, undimmed dialog that briefly shows a gift image with a caption for sending or
 * receiving it. newInstance stores the image URL and type as arguments along with the fragment
 * manager, and onViewCreated sets the caption and loads the image with Glide. Once the image is
 * ready, a short shrink-and-return pulse plays and the dialog closes itself 800 ms later; an empty
 * URL or a failed load closes it right away instead. onDismiss cancels a pulse that is still
 * running.
 */
package com.quabeno.live.zego.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.GiftItemBinding;

public class GiftAnimationDialog extends BaseRatioDialogFragment<GiftItemBinding> {

    private String giftUrl;
    /**
     * 1000 selects the sent caption and 1001 the received caption; any other value leaves the
     * layout's own text.
     */
    private int giftType;
    private ValueAnimator scaleAnimator;

    /**
     * Delegates to showDialog4, so calls through the base type also show this dialog with its
     * stored fragment manager.
     */
    @Override
    public BaseRatioDialogFragment showDialog() {
        return showDialog4();
    }

    public static GiftAnimationDialog newInstance(FragmentManager fm, String giftUrl, int giftType) {
        GiftAnimationDialog dialog = new GiftAnimationDialog();
        dialog.setFragmentManager(fm);
        Bundle bundle = new Bundle();
        bundle.putString("gift_url", giftUrl);
        bundle.putInt("type", giftType);
        dialog.setArguments(bundle);
        return dialog;
    }

    public GiftAnimationDialog showDialog4() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            giftUrl = args.getString("gift_url");
            giftType = args.getInt("type");
        }

        if (giftType == 1000) {
            binding.text.setText(R.string.send_gift);
        }
        if (giftType == 1001) {
            binding.text.setText(R.string.received_gift);
        }

        // With no URL nothing loads, so the dialog closes at once.
        if (!TextUtils.isEmpty(giftUrl)) {
            // DiskCacheStrategy.ALL caches both the source and the transformed image, and
            // centerInside scales the image down to fit without cropping.
            Glide.with(binding.image).load(giftUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its normal failure handling; the
                    // dialog then closes itself.
                    binding.text.post(() -> dismissAllowingStateLoss());
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The pulse starts only once the image is ready; returning false lets Glide
                    // still put the drawable into the image view.
                    startAnimation();
                    return false;
                }
            }).into(binding.image);
        } else {
            // Posted so the dismissal runs after the current view setup finishes.
            binding.text.post(() -> dismissAllowingStateLoss());
        }

    }

    private void startAnimation() {
        // The 800 ms close timer is counted from the moment the image is ready, so it outlasts the
        // 150 ms pulse.
        binding.text.postDelayed(() -> dismissAllowingStateLoss(), 800);
        // Over 150 ms with linear timing the scale goes 1.0 to 0.8 at about 75 ms and back to 1.0
        // at the end.
        scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
        scaleAnimator.addUpdateListener((animation) -> GiftAnimationDialog.this.updateScale(animation));
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setDuration(150);
        scaleAnimator.start();
    }

    private void updateScale(ValueAnimator animator) {
        // The same value goes to both axes, so the image shrinks evenly about its pivot.
        float scaleValue  = (float) animator.getAnimatedValue();
        binding.image.setScaleX(scaleValue);
        binding.image.setScaleY(scaleValue);
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Window window = getDialog().getWindow();
            // Zero padding lets the content reach the window edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // -1 is MATCH_PARENT, so the window fills the screen in both directions, and a dim
            // amount of 0 leaves what lies behind it undimmed.
            lp.width = -1;
            lp.height = -1;
            lp.dimAmount = 0;
            configureWindow(window);
            // 48 is Gravity.TOP, so the window is anchored to the top of the screen.
            window.setGravity(48);
            // The width, height and dim changes made to lp take effect only when it is set back on
            // the window.
            window.setAttributes(lp);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift_animation;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A pulse still running is cancelled and dropped so it stops changing the image's scale
        // after dismissal.
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            scaleAnimator.removeAllListeners();
            scaleAnimator.cancel();
            scaleAnimator = null;
        }

    }
}
