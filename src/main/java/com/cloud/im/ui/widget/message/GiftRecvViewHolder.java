/*
 * Shows a received gift message. The constructor finds the gift views in the received content
 * layout, and bind loads the gift picture, shows a count such as "× 3" and, 100 ms later, plays a
 * three-stage scale pulse on the picture. The first pulse stage is built once per holder and
 * reused on each bind. onRecycle stops both the SVGA view and the scale pulse so a recycled row
 * does not carry a running animation into its next message. Taps on the gift area are reported as
 * ACTION_CLICK_GIFT.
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

public class GiftRecvViewHolder extends BaseRecvHolder {

    public SVGAImageView svgImage;
    public ImageView giftImage;
    public TextView numText;
    public ViewGroup giftLayout;

    public GiftRecvViewHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        // These ids are looked up in contentLayoutRecv, the received-message slot the base holder
        // provides.
        giftLayout = contentLayoutRecv.findViewById(IdRes.im_gift_layout);
        giftImage = contentLayoutRecv.findViewById(IdRes.im_msg_image);
        svgImage = contentLayoutRecv.findViewById(IdRes.im_msg_svg);
        numText = (TextView) contentLayoutRecv.findViewById(IdRes.im_msg_num);
    }

    @Override
    protected int getBaseLayoutId() {
        return LayoutRes.im_message_item_gift_base_recv;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.im_message_item_gift_recv;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        // When the extension data is not a MsgGiftEntity, the picture and count are left untouched
        // and keep the previous message's values.
        if (message.extensionData instanceof MsgGiftEntity) {
            MsgGiftEntity giftEntity = (MsgGiftEntity) message.extensionData;
            Glide.with(giftImage.getContext()).load(giftEntity.image).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside()).into(giftImage);
            // A count of zero or below is shown as 1 and also written back into the message's
            // entity, e.g. num 0 becomes 1 and stays 1 on later binds.
            giftEntity.num = giftEntity.num > 0 ? giftEntity.num : 1;
            // Locale.ENGLISH keeps the number in Western digits whatever the device language is.
            numText.setText(String.format(Locale.ENGLISH, "× %d", giftEntity.num));
        }
        // The pulse is posted on the picture's handler to start about 100 ms after bind returns,
        // not during bind itself.
        giftImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPulseAnimation();
            }
        }, 100);
        setClickListener(giftLayout, "ACTION_CLICK_GIFT", message, position);

    }

    @Override
    public void updateStatus(ChatMessage message) {
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Both the SVGA playback and the scale pulse may still be running when the row scrolls
        // off, so each is stopped.
        svgImage.stopAnimation();
        stopAnimation();
    }

    /**
     * Created lazily by startPulseAnimation and kept for the holder's lifetime; it stays null
     * until the first pulse.
     */
    private ScaleAnimation animation;

    // Pops the gift image in, then shrinks it slightly and scales it back.
    private void startPulseAnimation() {
        // Only the first stage is cached; the second and third stages are built anew each time the
        // stage before them ends. Timing: 250 ms from scale 0 to 1, then 150 ms to 0.8, then 150
        // ms back to 1, about 550 ms in all, each stage pivoting on the picture's centre.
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
                    // The second stage is chained from here, so it begins only once the pop-in has
                    // finished.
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
        // Restarting the cached instance begins again from scale 0, so every bind replays the full
        // pulse.
        giftImage.startAnimation(animation);
    }

    private void stopAnimation() {
        if (animation != null) {
            animation.cancel();
        }

        if (giftImage != null) {
            // clearAnimation detaches whichever stage is currently attached to the picture,
            // including the uncached second or third.
            giftImage.clearAnimation();
        }
    }
}
