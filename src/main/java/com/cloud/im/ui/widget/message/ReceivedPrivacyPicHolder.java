/*
 * Displays a received private photo whose visibility depends on a status on the
 * PrivacyPictureEntity. Locked photos are shown blurred, unlocked ones are shown in full until an
 * expiry time, and expired ones are not shown at all. bind sizes the image and the title bar
 * together and moves an unlocked photo to expired if its time has run out. It then starts an
 * ImageCache load whose callback picks the bitmap from the status, and styles the title bar with a
 * background, text and icons for that same status. State changes are written back through
 * MessageDao, and the adapter is refreshed when the file becomes ready or an unlock expires.
 */
package com.cloud.im.ui.widget.message;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.IMSApplication;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.util.ScreenUtil;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MessageExtension;
import com.cloud.im.model.newmsg.PrivacyPictureEntity;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.util.LayoutUtil;
import com.cloud.im.ui.image.ImageCache;
import com.cloud.im.ui.image.ImageLoadCallback;
import com.cloud.im.ui.image.blur.BlurHelper;
import com.cloud.im.ui.widget.CornerImageView;
import com.cloud.im.ui.widget.textview.TextEffects;

public class ReceivedPrivacyPicHolder extends BaseRecvHolder {

    public CornerImageView image;
    public ProgressBar progress;
    public ViewGroup privacyLayout;
    public ImageView coinIcon;
    public TextView statusText;
    public ImageView expireIcon;
    /**
     * Holds the message most recently bound. Load callbacks compare against it, so a reused holder
     * ignores results for an earlier message.
     */
    private ChatMessage boundMessage;

    public ReceivedPrivacyPicHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        image = (CornerImageView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_image);
        progress = (ProgressBar) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_progress_override);
        privacyLayout = (ViewGroup) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_privacy_layout);
        coinIcon = (ImageView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_privacy_coin);
        statusText = (TextView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_privacy_status);
        expireIcon = (ImageView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_privacy_expire);

        progress.setIndeterminateDrawable(itemView.getContext().getResources().getDrawable(AppResources.DrawableRes.im_msg_loading_progress_image2));
        recallEnabled = false;

        if (LayoutUtil.isRtl(itemView.getContext())) {
            image.setCornerOffsets(0, 0, 0, 10, 0);
        } else {
            image.setCornerOffsets(0, 10, 0, 0, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_message_item_privacy_pic_recv;
    }

    @Override
    public void bind(ChatMessage message, final int position, UserInfo contact) {

        // recallEnabled comes from the image cache before super.bind, so any use of it during the
        // base bind reflects this message's local file.
        if (message.extensionData instanceof PrivacyPictureEntity) {
            String imagePath = ((PrivacyPictureEntity) message.extensionData).localPath;
            recallEnabled = ImageCache.getInstance().isCached(imagePath);
        }

        super.bind(message, position, contact);

        final MessageExtension extension = message.extensionData;

        if (extension instanceof PrivacyPictureEntity) {

            final PrivacyPictureEntity msgImageEntity = (PrivacyPictureEntity) extension;

            int imgW = msgImageEntity.width;
            int imgH = msgImageEntity.heigh;
            // The short side is 180dp and the long side scales with the aspect ratio, capped at
            // 240dp, and the title bar's width follows the image width. A 400x300 picture gives
            // 240dp wide by 180dp high. A 300x600 picture gives 180dp wide by 240dp high, after
            // the 360dp result is capped.
            if (imgW > 0 && imgH > 0) {

                int imgMinDpi = (int) ScreenUtil.dpToPx(180);
                int imgMaxDpi = (int) ScreenUtil.dpToPx(240);

                ViewGroup.LayoutParams params = image.getLayoutParams();
                ViewGroup.LayoutParams layoutParams = privacyLayout.getLayoutParams();

                if (imgH >= imgW) {
                    layoutParams.width = imgMinDpi;
                    params.width = imgMinDpi;
                    params.height = (int) (imgMinDpi * imgH * 1.0f / imgW);
                    params.height = Math.min(params.height, imgMaxDpi);
                } else {
                    params.height = imgMinDpi;
                    params.width = (int) (imgMinDpi * imgW * 1.0f / imgH);
                    layoutParams.width = Math.min(params.width, imgMaxDpi);
                    params.width = layoutParams.width;
                }
            } else {
                ViewGroup.LayoutParams params = image.getLayoutParams();
                ViewGroup.LayoutParams layoutParams = privacyLayout.getLayoutParams();
                layoutParams.width = -2;
                params.width = -2;
                layoutParams.height = -2;
                params.height = -2;
            }

            // status: 0 locked, 1 unlocked, 2 expired
            if (msgImageEntity.status == 1) {

                // Expiry is measured from unlockedTimestamp. With expire at 60000 and an unlock
                // 90000 ms ago, 90000 > 60000, so the status becomes 2 and the message is saved. A
                // timestamp of 0 or less skips the check.
                if (msgImageEntity.unlockedTimestamp > 0) {
                    long expireTs = System.currentTimeMillis() - msgImageEntity.unlockedTimestamp;

                    if (expireTs > msgImageEntity.expire) {
                        msgImageEntity.status = 2;

                        MessageDao.getInstance().update(message);
                    }
                }
            }

            // Clears the old bitmap and records the bound message before loading, so the stale
            // check in onLoaded compares against this message.
            image.setImageBitmap(null);
            boundMessage = message;

            ImageCache.getInstance().loadImage(msgImageEntity.localPath, msgImageEntity.fileId, new ImageLoadCallback() {

                @Override
                public void onStart() {
                }

                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (boundMessage != message) {
                        return;
                    }
                    progress.setVisibility(View.GONE);
                    // Marks the entity as having a loaded bitmap. The flag is set before the
                    // status switch, so it holds even when no bitmap ends up drawn.
                    msgImageEntity.hasLoaded = true;

                    Bitmap outBm;
                    switch (msgImageEntity.status) {
                        case 0: {
                            // Locked photos are never drawn as loaded. A copy of the bitmap goes
                            // through BlurHelper.blur with 50 and true, and the result is
                            // displayed instead.
                            Bitmap config = Bitmap.createBitmap(bitmap);
                            outBm = BlurHelper.blur(config, 50, true);
                        }
                        break;

                        case 1: {
                            outBm = bitmap;

                            // Schedules expiry on the main thread expire milliseconds from now;
                            // each load schedules again without cancelling, and the whole list
                            // is redrawn since the row may have been reused.
                            IMSApplication.getInstance().getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    msgImageEntity.status = 2;
                                    adapter.notifyDataSetChanged();
                                    MessageDao.getInstance().update(message);
                                }
                            }, msgImageEntity.expire);

                            MessageDao.getInstance().update(message);
                        }
                        break;

                        case 2: {
                            // Expired photos show no bitmap; the title bar styled below carries
                            // the expired state.
                            outBm = null;
                        }
                        break;

                        default:
                            outBm = null;
                            break;
                    }
                    image.setImageBitmap(outBm);
                }

                @Override
                public void onProgress(int progress, boolean isCompleted) {

                }

                @Override
                public void onFileReady(String localPath) {
                    msgImageEntity.localPath = localPath;
                    recallEnabled = true;
                    adapter.notifyDataSetChanged();
                    MessageDao.getInstance().update(message);
                }
            });
            // The title bar is styled from the status as it stands after the expiry check, without
            // waiting for the load. Statuses outside 0 to 2 leave the bar's views as they were.
            switch (msgImageEntity.status) {
                case 0: {
                    privacyLayout.setBackgroundResource(AppResources.DrawableRes.im_msg_privacy_pic_title_bg_recv_locked);
                    statusText.setText(String.format(itemView.getContext().getString(AppResources.StringRes.private_photo_locked), msgImageEntity.diamond));
                    coinIcon.setVisibility(View.VISIBLE);
                    coinIcon.setBackgroundResource(AppResources.DrawableRes.im_private_coins_icon);
                    expireIcon.setVisibility(View.GONE);
                }
                break;

                case 1: {
                    privacyLayout.setBackgroundResource(AppResources.DrawableRes.im_msg_privacy_pic_title_bg_recv_unlocked);
                    statusText.setText(itemView.getContext().getString(AppResources.StringRes.private_photo_unlocked));
                    coinIcon.setBackgroundResource(AppResources.DrawableRes.im_private_suc);
                    coinIcon.setVisibility(View.VISIBLE);
                    expireIcon.setVisibility(View.GONE);
                }
                break;

                case 2: {
                    privacyLayout.setBackgroundResource(AppResources.DrawableRes.im_msg_privacy_pic_title_bg_recv_expired);
                    statusText.setText(itemView.getContext().getString(AppResources.StringRes.private_photo_expired));

                    coinIcon.setVisibility(View.GONE);
                    expireIcon.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

        // This call sits outside the entity check, so the status text is styled on every bind over
        // its full current length.
        TextEffects.of(statusText).range(0, statusText.getText().toString().length())
                .bold(true)
                .radius(20)
                .duration(1000)
                .apply();

        setClickListener(contentLayoutRecv, "ACTION_CLICK_PRIVACY_PIC", message, position);
    }

    @Override
    public void updateStatus(ChatMessage message) {

    }
}
