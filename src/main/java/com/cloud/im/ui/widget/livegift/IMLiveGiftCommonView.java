/*
 * Builds one gift banner from a LiveMsg, inflated against the anchor and filled with sender, gift
 * picture and count, and receiver. show adds it to the anchor, then removes it after duration
 * milliseconds. onFinish is reported in every case, even when the anchor has no window, so a queue
 * waiting on it always moves on. The anchor must be a ViewGroup, since both inflation and show
 * cast it to one. Call setData before show.
 */
package com.cloud.im.ui.widget.livegift;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.model.live.GiftExt;
import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.image.AvatarTransformation;

import java.util.Locale;

/**
 * The banner of a gift sent in a voice room: sender, gift, count and receiver, shown in the
 * anchor layout for a given time; then it closes and reports onFinish (so the next
 * queued gift can show).
 */
public class IMLiveGiftCommonView {

    public interface OnFinishListener {
        void onFinish();
    }

    protected final View anchor;
    private final OnFinishListener listener;
    private final View content;
    /**
     * Used when setData is never called; milliseconds.
     */
    private long duration = 4000;

    protected IMLiveGiftCommonView(View anchor, OnFinishListener listener) {
        this.anchor = anchor;
        this.listener = listener;
        // Inflating against the anchor without attaching gives the banner layout params for the
        // anchor's type; it is added only in show.
        content = LayoutInflater.from(anchor.getContext()).inflate(AppResources.LayoutRes.im_gift_global_view, (ViewGroup) anchor, false);
    }

    public static IMLiveGiftCommonView create(View anchor, OnFinishListener listener) {
        return new IMLiveGiftCommonView(anchor, listener);
    }

    /** Fills the banner from a gift message; it stays durationMillis. */
    public IMLiveGiftCommonView setData(LiveMsg msg, long durationMillis) {
        duration = durationMillis;
        // When extData is not a GiftExt, only the sender is filled; the gift and receiver views
        // keep what the layout gives them.
        GiftExt ext = msg.extData instanceof GiftExt ? (GiftExt) msg.extData : null;
        avatar(AppResources.IdRes.im_live_gift_view_from_avatar, msg.fromAvatar);
        text(AppResources.IdRes.im_live_gift_view_from_nick, msg.fromNick);
        if (ext != null && ext.giftInfo != null) {
            ImageView gift = content.findViewById(AppResources.IdRes.im_live_gift_view_image);
            Glide.with(anchor.getContext()).load(ext.giftInfo.image).into(gift);
            // An English locale keeps the count in ASCII digits on any device, e.g. "X 3".
            text(AppResources.IdRes.im_live_gift_view_num, String.format(Locale.ENGLISH, "X %d", ext.giftInfo.num));
        }
        if (ext != null && ext.userInfo != null) {
            avatar(AppResources.IdRes.im_live_gift_view_to_avatar, ext.userInfo.getAvatar());
            text(AppResources.IdRes.im_live_gift_view_to_nick, ext.userInfo.getNickName());
        }
        return this;
    }

    /**
     * Shows the banner in the anchor layout, which counts the banners shown as its children; without
     * a window to show it in, it finishes at once.
     */
    public void show() {
        // With no window token the anchor is not attached. The finish is posted rather than
        // called, so onFinish runs after show has returned.
        if (anchor.getWindowToken() == null) {
            new Handler(Looper.getMainLooper()).post(this::finish);
            return;
        }
        ((ViewGroup) anchor).addView(content);
        // The banner is removed before onFinish, so the next banner never shares the anchor with
        // this one.
        anchor.postDelayed(() -> {
            ((ViewGroup) anchor).removeView(content);
            finish();
        }, duration);
    }

    private void finish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * The placeholder shows while the image loads or when the url is missing, and
     * AvatarTransformation is applied to the loaded image.
     */
    private void avatar(int id, String url) {
        ImageView view = content.findViewById(id);
        Glide.with(anchor.getContext()).load(url)
                .apply(new RequestOptions().placeholder(AppResources.DrawableRes.im_default_head)
                        .transform(new AvatarTransformation(anchor.getContext())))
                .into(view);
    }

    /**
     * A null value becomes empty text, which clears whatever the view showed before.
     */
    private void text(int id, String value) {
        ((TextView) content.findViewById(id)).setText(value == null ? "" : value);
    }
}
