/*
 * Shows the signed-in user's avatar twice above two bars and animates a before-and-after
 * comparison. Both bars grow together, with the second always five times as tall as the first.
 * When they finish, the two avatars appear and pop in with an overshooting scale. initView queues
 * both image loads and then starts the sequence at once, so the loads and the bar animation run
 * side by side.
 */
package com.quabeno.live.ui.boost.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseLazyFragment;
import com.quabeno.live.databinding.BeforeAfterBaseBinding;
import com.quabeno.live.util.glide.CircleTransformation;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.util.DisplayUtils;

public class BoostCompareFragment extends BaseLazyFragment<BeforeAfterBaseBinding> {
    @Override
    protected void initView(View view) {


        // Both image views show the same avatar URL, and getUserInfo() is dereferenced without a
        // null check.
        String head = AppPrefs.getInstance().getUserInfo().getAvatar();

        Glide.with(binding.beforeHead)
                .load(head)
                .apply(new RequestOptions()
                        .transform(new CircleTransformation())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(binding.beforeHead);


        Glide.with(binding.afterHead)
                .load(head)
                .apply(new RequestOptions()
                        .transform(new CircleTransformation())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(binding.afterHead);
        // Glide completes the loads asynchronously, so the images may arrive while startAnimation
        // still keeps the avatars hidden.
        startAnimation();

    }

    /**
     * Runs two animations in sequence: first the bar growth, then, from its end listener, the
     * avatar scale-in. The avatars are hidden first so they cannot appear before the bars are
     * done.
     */
    private void startAnimation() {
        // 隐藏头像，等动画结束后显示
        binding.beforeHead.setVisibility(View.INVISIBLE);
        binding.afterHead.setVisibility(View.INVISIBLE);

        // First animator
        ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(0, 56);
        // The layout params are fetched once and mutated on every frame. Both views must sit in a
        // ConstraintLayout, or these casts throw ClassCastException.
        ConstraintLayout.LayoutParams beforeParams = (ConstraintLayout.LayoutParams) binding.beforeView.getLayoutParams();
        ConstraintLayout.LayoutParams afterParams = (ConstraintLayout.LayoutParams) binding.afterView.getLayoutParams();
        valueAnimator1.addUpdateListener(animation -> updateLayoutParams(beforeParams, afterParams, animation));
        valueAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 第一个动画结束后，设置头像可见
                binding.beforeHead.setVisibility(View.VISIBLE);
                binding.afterHead.setVisibility(View.VISIBLE);

                // 启动头像放大动画
                ValueAnimator headScaleAnimator = ValueAnimator.ofFloat(0f, 1.2f, 1f); // 从0放大到1.2，然后缩回1
                headScaleAnimator.addUpdateListener(valueAnimator -> {
                    updateScale(valueAnimator);
                });
                headScaleAnimator.setInterpolator(new DecelerateInterpolator());
                headScaleAnimator.setDuration(800);
                headScaleAnimator.start();
            }

            // Applies one uniform scale to both avatars so they stay in step.
            private void updateScale(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                binding.beforeHead.setScaleX(animatedValue);
                binding.beforeHead.setScaleY(animatedValue);
                binding.afterHead.setScaleX(animatedValue);
                binding.afterHead.setScaleY(animatedValue);
            }
        });


        valueAnimator1.setDuration(800); // 动画时长
        // Accelerating timing makes the bars start slowly and reach full height fast.
        valueAnimator1.setInterpolator(new AccelerateInterpolator());
        valueAnimator1.start();
    }

    /**
     * Maps one animated value to both bar heights, truncating each product to int before the dp
     * conversion. Example: 30.7 gives dpToPx(30) for the first bar and dpToPx(153) for the second,
     * and the final 56 gives 56 dp and 280 dp.
     */
    private void updateLayoutParams(ConstraintLayout.LayoutParams beforeParams, ConstraintLayout.LayoutParams afterParams, ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        beforeParams.height = DisplayUtils.dpToPx((int) (animatedValue));
        afterParams.height = DisplayUtils.dpToPx((int) (animatedValue * 5));
        // Setting the params back is what makes each view lay out again with its new height;
        // changing the field alone does not.
        binding.beforeView.setLayoutParams(beforeParams);
        binding.afterView.setLayoutParams(afterParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_boost_compare;
    }
}
