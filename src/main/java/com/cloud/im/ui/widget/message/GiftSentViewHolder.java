/*
 * Shows a gift sent by the current user. The constructor finds the gift picture, count text and
 * SVGA view in contentLayout2, under a gift-specific base layout in place of the plain sent frame.
 * bind loads the gift picture, writes the count as text such as "× 3", plays a three-stage scale
 * pulse about 100 ms later and reports taps as ACTION_CLICK_GIFT. Send status and the avatar come
 * from the sent-message base class. onRecycle stops the SVGA view and the pulse so a reused row
 * starts clean.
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
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.Locale;

public class GiftSentViewHolder extends BaseSentMessageViewHolder {

    public SVGAImageView svgImage;
    public ImageView giftImage;
    public ViewGroup giftLayout;
    public TextView numText;

    public GiftSentViewHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        // The base constructor has already added the inner layout to contentLayout2, so these
        // lookups find it.
        giftLayout = contentLayout2.findViewById(IdRes.im_gift_layout);
        giftImage = contentLayout2.findViewById(IdRes.im_msg_image);
        svgImage = contentLayout2.findViewById(IdRes.im_msg_svg);
        numText = (TextView) contentLayout2.findViewById(IdRes.im_msg_num);
    }

    @Override
    protected int getBaseLayoutId() {
        // The base layout is replaced with a gift variant, and the base constructor still looks up
        // its sent-frame ids through contentLayout.
        return LayoutRes.im_message_item_gift_base_sent;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.im_message_item_gift_sent;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        // For any other extension type the picture and count keep the values from the previous
        // bind.
        if (message.extensionData instanceof MsgGiftEntity) {
            MsgGiftEntity giftEntity = (MsgGiftEntity) message.extensionData;
            Glide.with(giftImage.getContext()).load(giftEntity.image).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside()).into(giftImage);
            // Non-positive counts are shown as 1 and stored back into the entity, e.g. num -2
            // becomes 1 and later binds see 1.
            giftEntity.num = giftEntity.num > 0 ? giftEntity.num : 1;
            // A fixed English locale keeps the count in Western digits on any device language.
            numText.setText(String.format(Locale.ENGLISH, "× %d", giftEntity.num));
        }
        // The pulse is posted on the picture's handler with a 100 ms delay, so it starts after
        // bind has finished.
        giftImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPulseAnimation();
            }
        }, 100);
        setClickListener(giftLayout, "ACTION_CLICK_GIFT", message, position);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Either animation may still be running as the row scrolls away, so both are stopped here.
        svgImage.stopAnimation();
        stopAnimation();
    }

    /**
     * Set on the first pulse and reused afterwards; null until then.
     */
    private ScaleAnimation animation;

    // Pops the gift image in, then shrinks it slightly and scales it back.
    private void startPulseAnimation() {
        // Only the pop-in is cached; stages two and three are created in each end callback. For
        // example, one pulse runs 250 ms from 0 to 1, 150 ms to 0.8 and 150 ms back to 1, all
        // about the picture's centre.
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
                    // Created inside the end callback so the shrink starts only after the pop-in
                    // completes.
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
        // The cached stage restarts from scale 0 on each call, replaying the full pulse per bind.
        giftImage.startAnimation(animation);
    }

    private void stopAnimation() {
        if (animation != null) {
            animation.cancel();
        }

        if (giftImage != null) {
            // Detaches whichever stage is currently running, including the later stages that no
            // field holds.
            giftImage.clearAnimation();
        }
    }
}
