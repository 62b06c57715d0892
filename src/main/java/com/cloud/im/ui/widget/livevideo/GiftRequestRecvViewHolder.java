/*
 * Shows a received gift-request message. It loads the gift image from GiftExtensionData with
 * Glide, plays a pop-in scale animation on the image 100 ms after each bind, and reports taps on
 * the gift area and on the send button with two different action strings. The pop-in is three
 * ScaleAnimations chained on the same image view: grow, shrink slightly, then grow back. Only the
 * first stage is kept in a field and reused; each later stage is built anew when the stage before
 * it ends.
 */
package com.cloud.im.ui.widget.livevideo;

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
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.GiftExtensionData;
import com.cloud.im.ui.AppResources;

public class GiftRequestRecvViewHolder extends BaseMessageViewHolder {

    public ViewGroup giftContent;

    public TextView giftSend;

    public ImageView image;

    public GiftRequestRecvViewHolder(@NonNull View itemView, @NonNull LiveMessageAdapter adapter) {
        super(itemView, adapter);
        giftContent = contentLayout.findViewById(AppResources.IdRes.im_gift_content);
        giftSend = contentLayout.findViewById(AppResources.IdRes.im_gift_send);
        image = contentLayout.findViewById(AppResources.IdRes.im_msg_image);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_live_video_item_gift_request_recv;
    }

    @Override
    public void bind(ChatMessage message, int position) {
        super.bind(message, position);
        // When extensionData is absent or of another type, the image load is skipped, but the
        // animation and the click listeners below are still set up.
        if (message.extensionData instanceof GiftExtensionData) {
            GiftExtensionData data = (GiftExtensionData) message.extensionData;
            Glide.with(image.getContext())
                    .load(data.image)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside())
                    .into(image);
        }
        // The animation starts 100 ms after bind returns, posted through the image view's handler
        // onto the UI thread.
        image.postDelayed(new Runnable() {
            @Override
            public void run() {
                playScaleAnimation();
            }
        }, 100);
        // These listeners are set after super.bind, so a tap on the gift area or on the send
        // button reports its own action, while the rest of the row keeps ACTION_CLICK_ITEM.
        setClickListener(giftContent, "ACTION_CLICK_GIFT_REQUEST", message, position);
        setClickListener(giftSend, "ACTION_CLICK_GIFT_REQUEST_SEND", message, position);
    }

    /**
     * Created on the first play and reused by later binds of this holder; its listener chains the
     * next two stages.
     */
    private ScaleAnimation animation;

    private void playScaleAnimation() {
        if (animation == null) {
            // Stage one scales both axes from 0 to 1 around the view's centre (pivot at 0.5 of its
            // own size) over 250 ms, and fill-after keeps the full size once it ends.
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
                    // Stage two shrinks from 1 to 0.8 in 150 ms, and its end starts stage three,
                    // which grows from 0.8 back to 1 in 150 ms. One full play lasts 250 + 150 +
                    // 150 = 550 ms and ends at full size.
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
        image.startAnimation(animation);
    }

}
