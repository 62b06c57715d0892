/*
 * Shows a received gift-request message, in which the other side asks for a gift. The constructor
 * finds the gift picture, the send button and the SVGA view in the received content layout. bind
 * loads the requested gift's picture, registers separate click actions for the gift area and the
 * send button, and about 100 ms later plays a three-stage scale pulse on the picture. The first
 * pulse stage is cached per holder, and onRecycle stops the SVGA view and the pulse before the row
 * is reused.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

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

public class GiftRequestRecvViewHolder extends BaseRecvHolder {
    public SVGAImageView svgImage;
    public TextView giftSendView;
    public ImageView giftImage;
    public ViewGroup giftContent;

    public GiftRequestRecvViewHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        // Lookups go through contentLayoutRecv, the received-message slot that the base holder
        // provides.
        giftContent = contentLayoutRecv.findViewById(IdRes.im_gift_content);
        giftSendView = contentLayoutRecv.findViewById(IdRes.im_gift_send);
        giftImage = contentLayoutRecv.findViewById(IdRes.im_msg_image);
        svgImage = contentLayoutRecv.findViewById(IdRes.im_msg_svg);
    }

    @Override
    protected int getBaseLayoutId() {
        // This shares the gift base layout with received gifts; only the inner layout below
        // differs.
        return LayoutRes.im_message_item_gift_base_recv;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.im_message_item_gift_request_recv;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        // Any other extension type skips the picture load, so the picture keeps what the previous
        // bind loaded.
        if (message.extensionData instanceof GiftExtensionData) {
            GiftExtensionData giftEntity = (GiftExtensionData) message.extensionData;
            Glide.with(giftImage.getContext()).load(giftEntity.image).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside()).into(giftImage);
        }
        // Posting to the picture's handler delays the pulse by about 100 ms, so it runs after bind
        // has returned.
        giftImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPulseAnimation();
            }
        }, 100);
        // The gift area and the send button report different actions, so tapping the button is
        // distinguishable from tapping the gift itself.
        setClickListener(giftContent, "ACTION_CLICK_GIFT_REQUEST", message, position);
        setClickListener(giftSendView, "ACTION_CLICK_GIFT_REQUEST_SEND", message, position);
    }

    @Override
    public void updateStatus(ChatMessage message) {
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Stops SVGA playback as well as the scale pulse, since either may still be running when
        // the row leaves the screen.
        svgImage.stopAnimation();
        stopAnimation();
    }

    /**
     * Built on the first pulse and reused afterwards; null until startPulseAnimation has run once.
     */
    private ScaleAnimation animation;

    // Pops the gift image in, then shrinks it slightly and scales it back.
    private void startPulseAnimation() {
        // Only the pop-in stage is cached; the second and third stages are created fresh in each
        // end callback. Stage timings: 250 ms from 0 to full size, 150 ms down to 0.8, 150 ms back
        // up to 1, all pivoting on the centre.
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
                    // Starting the shrink from the pop-in's end callback makes the stages run
                    // strictly one after another.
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
        // Reusing the cached instance restarts it from scale 0, so each bind replays the whole
        // pulse.
        giftImage.startAnimation(animation);
    }

    private void stopAnimation() {
        if (animation != null) {
            animation.cancel();
        }

        if (giftImage != null) {
            // clearAnimation removes whichever stage is currently on the picture, including the
            // freshly built ones that are not held in a field.
            giftImage.clearAnimation();
        }
    }
}
