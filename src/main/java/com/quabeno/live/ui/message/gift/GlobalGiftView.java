/*
 * Shows a gift message as a banner with sender and receiver avatars and nicknames, the gift image
 * and a count, then slides it in and out. show builds a new view on the application context, sizes
 * the card, binds the message, hands the view to an OverlayManager and starts the enter animation.
 * The banner slides in over 500 ms and starts sliding out 3000 ms later, again over 500 ms.
 * release then cancels both animators and clears the shared overlay reference.
 */
package com.quabeno.live.ui.message.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.widget.overlay.OverlayManager;
import com.cloud.im.IMSApplication;
import com.cloud.im.util.ScreenUtil;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.ui.image.AvatarTransformation;

import java.util.Locale;

/**
 * 直播间礼物全服播放view
 */
public class GlobalGiftView extends FrameLayout {

    private ViewGroup contentView;
    private ImageView fromAvatarView;
    private ImageView toAvatarView;
    private TextView fromNickView;
    private TextView toNickView;
    private ImageView giftImageView;
    private TextView numView;
    private int count = 1;
    private ObjectAnimator enterAnimator;
    private ObjectAnimator exitAnimator;
    /**
     * Static, so it holds only the overlay from the most recent show. dismiss reaches that one
     * alone, and release sets it back to null.
     */
    private static OverlayManager currentOverlay;

    public GlobalGiftView(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        contentView = this;
        // Inflated without a parent and then added with full width and wrapped height, so these
        // params replace the layout root's own.
        View view = inflate(getContext(), R.layout.im_gift_global_view, null);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fromAvatarView = view.findViewById(R.id.im_live_gift_view_from_avatar);
        toAvatarView = view.findViewById(R.id.im_live_gift_view_to_avatar);
        fromNickView = view.findViewById(R.id.im_live_gift_view_from_nick);
        toNickView = view.findViewById(R.id.im_live_gift_view_to_nick);
        giftImageView = view.findViewById(R.id.im_live_gift_view_image);
        numView = view.findViewById(R.id.im_live_gift_view_num);
    }

    public static void show(ChatMessage chatMessage) {
        Context context = IMSApplication.getInstance().getApplicationContext();
        GlobalGiftView giftMessageView = new GlobalGiftView(context);
        ConstraintLayout card = giftMessageView.findViewById(R.id.card_view);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) card.getLayoutParams();
        int screenWidth = DisplayUtils.getScreenWidth(context);
        // For example, if getScreenWidth returns 1080 and dp2px(20) returns 60, the card is 1020
        // px wide. Its height is whatever dp2px(70) returns.
        int width = screenWidth - DisplayUtils.dp2px(20);
        int height = DisplayUtils.dp2px(70);
        params.width = width;
        params.height = height;
        card.setLayoutParams(params);
        giftMessageView.setData(chatMessage);
        // The view is not laid out yet, so getWidth() is 0 here. The off-screen start position is
        // actually applied by the runnable that animateIn posts.
        giftMessageView.setTranslationX(ScreenUtil.isRtl() ? -giftMessageView.getWidth() : giftMessageView.getWidth());
        // The exit starts at 3000 ms and lasts 500 ms, ending at 3500 ms, which is the same
        // duration handed to the overlay here.
        currentOverlay = OverlayManager.create().setView(giftMessageView, 3500L);
        currentOverlay.show();
        giftMessageView.playEnterAnimation();
    }

    public static void dismiss() {
        if (currentOverlay != null) {
            currentOverlay.dismiss();
        }
    }

    private void setData(ChatMessage chatMessage) {
        // A null message, or one without gift data, leaves the views as inflated and count at 1,
        // and the banner is still shown.
        if (chatMessage == null || !(chatMessage.extensionData instanceof MsgGiftEntity)) {
            return;
        }
        MsgGiftEntity msgGiftEntity = (MsgGiftEntity) chatMessage.extensionData;

        Glide.with(fromAvatarView.getContext())
                .load(chatMessage.avater)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.im_default_head)
                        .transform(new Transformation[]{new AvatarTransformation(fromAvatarView.getContext())}))
                .into(fromAvatarView);

        Glide.with(toAvatarView.getContext())
                .load(msgGiftEntity.userInfo != null ? msgGiftEntity.userInfo.getAvatar() : "")
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.im_default_head)
                        .transform(new Transformation[]{new AvatarTransformation(toAvatarView.getContext())}))
                .into(toAvatarView);

        fromNickView.setText(chatMessage.fromNick);
        // Without userInfo, the receiver nickname is left empty.
        toNickView.setText(msgGiftEntity.userInfo != null ? msgGiftEntity.userInfo.getNickName() : "");

        Glide.with(giftImageView.getContext())
                .load(msgGiftEntity.image)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside())
                .into(giftImageView);
        // The count comes straight from the gift entity; for example, num 5 displays "X 5".
        count = msgGiftEntity.num;
        setNum(count);
    }

    public void playEnterAnimation() {
        animateIn();
        // 3秒后 自动从view移除
        postDelayed(() -> scheduleExit(), 3000);
    }
    private void scheduleExit() {
        animateOut();
    }

    private void setNum(int num) {
        // Locale.ENGLISH keeps ASCII digits whatever the device locale is.
        numView.setText(String.format(Locale.ENGLISH,"X %d", num));
    }

    private void animateIn() {
        // Posting delays the start until the view is attached and measured, so
        // contentView.getWidth() returns the real width. The banner starts one width off-screen on
        // the right (on the left for RTL) and slides to 0.
        post(new Runnable() {
            @Override
            public void run() {
                enterAnimator = ObjectAnimator.ofFloat(
                        GlobalGiftView.this,
                        "translationX",
                        ScreenUtil.isRtl() ? -contentView.getWidth() : contentView.getWidth(),
                        0
                );
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                });
                enterAnimator.setDuration(500);
                enterAnimator.start();
            }
        });
    }

    private void animateOut() {
        // The banner leaves toward the opposite side: to the left for LTR and to the right for
        // RTL.
        exitAnimator = ObjectAnimator.ofFloat(
                this,
                "translationX",
                0,
                ScreenUtil.isRtl() ? contentView.getWidth() : -contentView.getWidth()
        );
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleanup waits until the exit slide ends.
                release();
            }
        });
        exitAnimator.setDuration(500);
        exitAnimator.start();
    }

    private void release() {
        if (enterAnimator != null) {
            enterAnimator.cancel();
        }

        if (exitAnimator != null) {
            exitAnimator.cancel();
        }
        if (giftImageView != null) {
            giftImageView.clearAnimation();
        }
        clearAnimation();
        // Drops the static reference, so dismiss does nothing until the next show.
        currentOverlay = null;
    }
}
