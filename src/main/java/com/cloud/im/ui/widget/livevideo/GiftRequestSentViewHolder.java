/*
 * Shows a sent gift-request message. The gift image is loaded with Glide from GiftExtensionData, a
 * three-stage pop-in scale animation plays on it 100 ms after each bind, and taps on the gift
 * layout are reported as ACTION_CLICK_GIFT_REQUEST. The stages run grow, shrink slightly, grow
 * back, and each is started from the end of the one before. Only the first stage is cached in a
 * field.
 */
package com.cloud.im.ui.widget.livevideo;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.GiftExtensionData;
import com.cloud.im.ui.AppResources;

public class GiftRequestSentViewHolder extends BaseMessageViewHolder {

    public ViewGroup giftLayout;

    public ImageView image;

    public GiftRequestSentViewHolder(@NonNull View itemView, @NonNull LiveMessageAdapter adapter) {
        super(itemView, adapter);
        giftLayout = contentLayout.findViewById(AppResources.IdRes.im_gift_layout);
        image = contentLayout.findViewById(AppResources.IdRes.im_msg_image);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_live_video_item_gift_request_sent;
    }

    @Override
    public void bind(ChatMessage message, int position) {
        super.bind(message, position);
        // Without GiftExtensionData no image is requested, but the animation and the gift-layout
        // listener are still set.
        if (message.extensionData instanceof GiftExtensionData) {
            GiftExtensionData data = (GiftExtensionData) message.extensionData;
            Glide.with(image.getContext())
                    .load(data.image)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside())
                    .into(image);
        }
        // Runs 100 ms after bind, through the image view's handler, on the UI thread.
        image.postDelayed(new Runnable() {
            @Override
            public void run() {
                playScaleAnimation();
            }
        }, 100);
        // The gift layout gets its own action on top of the row-wide ACTION_CLICK_ITEM set by
        // super.bind.
        setClickListener(giftLayout, "ACTION_CLICK_GIFT_REQUEST", message, position);
    }

    /**
     * Built on the first play and reused on later binds of this holder, together with the listener
     * that chains the next stages.
     */
    private ScaleAnimation animation;

    private void playScaleAnimation() {
        if (animation == null) {
            // Scales from 0 to 1 on both axes around the centre of the image (pivot at half its
            // own width and height) over 250 ms; fill-after keeps the final size.
            animation = new ScaleAnimation(0, 1, 0, 1,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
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
                    // When stage one ends, this stage shrinks from 1 to 0.8 over 150 ms. Its end
                    // then starts the 0.8 to 1 stage, also 150 ms, so one play takes 550 ms and
                    // ends at full size.
                    Animation anim = new ScaleAnimation(1, 0.8f, 1, 0.8f,
                            ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration(150);
                    anim.setRepeatCount(0);
                    anim.setRepeatMode(0);
                    anim.setFillAfter(true);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            Animation beatAnim = new ScaleAnimation(0.8f, 1, 0.8f, 1,
                                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                            beatAnim.setDuration(150);
                            beatAnim.setRepeatCount(0);
                            beatAnim.setRepeatMode(0);
                            beatAnim.setFillAfter(true);
                            image.startAnimation(beatAnim);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    image.startAnimation(anim);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Restarting the cached animation on each call begins again from scale 0, so a rebind
        // replays the whole sequence.
        image.startAnimation(animation);
    }

}
