/*
 * Shows a gift request sent by the current user inside the shared sent-message frame. The
 * constructor finds the gift picture and SVGA view in contentLayout2. bind loads the requested
 * gift's picture, plays a three-stage scale pulse about 100 ms later and reports taps on the gift
 * area as ACTION_CLICK_GIFT_REQUEST. No base layout or status handling is overridden, so the
 * avatar and send-status area come unchanged from the sent-message frame. onRecycle stops the SVGA
 * view and the pulse before the holder is reused.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.GiftExtensionData;
import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;
import com.opensource.svgaplayer.SVGAImageView;

public class GiftRequestSentViewHolder extends BaseSentMessageViewHolder {
    public SVGAImageView svgImage;
    public ImageView giftImage;
    public ViewGroup giftLayout;

    public GiftRequestSentViewHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        // contentLayout2 already holds the inner layout inflated by the base constructor, so these
        // views exist by this point.
        giftLayout = contentLayout2.findViewById(IdRes.im_gift_layout);
        giftImage = contentLayout2.findViewById(IdRes.im_msg_image);
        svgImage = contentLayout2.findViewById(IdRes.im_msg_svg);
    }

    @Override
    protected int getLayoutId() {
        // This is read during the base constructor, so it returns a constant rather than reading
        // any field.
        return LayoutRes.im_message_item_gift_request_sent;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        // With any other extension type the picture is not reloaded and keeps the previous
        // message's image.
        if (message.extensionData instanceof GiftExtensionData) {
            GiftExtensionData giftEntity = (GiftExtensionData) message.extensionData;
            Glide.with(giftImage.getContext()).load(giftEntity.image).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside()).into(giftImage);
        }
        // About 100 ms after bind returns, the pulse starts on the picture's handler.
        giftImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPulseAnimation();
            }
        }, 100);
        setClickListener(giftLayout, "ACTION_CLICK_GIFT_REQUEST", message, position);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // The SVGA view and the scale pulse are both stopped, since a recycled holder may still be
        // running either.
        svgImage.stopAnimation();
        stopAnimation();
    }

    /**
     * Lazily built on the first pulse and reused for the holder's lifetime; null before that.
     */
    private ScaleAnimation animation;

    // Pops the gift image in, then shrinks it slightly and scales it back.
    private void startPulseAnimation() {
        // Only the first stage is kept; the shrink and regrow stages are rebuilt in each end
        // callback. Timings: 250 ms from 0 to 1, 150 ms to 0.8, 150 ms back to 1, about 550 ms in
        // total, pivoting on the centre.
        if (animation == null) {
            animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(250);
            animation.setRepeatCount(0);
            animation.setRepeatMode(0);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Chained from the pop-in's end so the shrink never overlaps it.
                    final Animation animation2 = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation2.setDuration(150);
                    animation2.setRepeatCount(0);
                    animation2.setRepeatMode(0);
                    animation2.setFillAfter(true);
                    animation2.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            final Animation animation3 = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation3.setDuration(150);
                            animation3.setRepeatCount(0);
                            animation3.setRepeatMode(0);
                            animation3.setFillAfter(true);
                            giftImage.startAnimation(animation3);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    giftImage.startAnimation(animation2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Restarting the cached stage runs it again from scale 0 on every bind.
        giftImage.startAnimation(animation);
    }

    private void stopAnimation() {
        if (animation != null) {
            animation.cancel();
        }

        if (giftImage != null) {
            // Removes whichever stage is attached to the picture, including the uncached later
            // ones.
            giftImage.clearAnimation();
        }
    }
}
