/*
 * Displays an image sent by the other side. bind sizes the image view from the picture's stored
 * dimensions, clears the old bitmap and asks ImageCache to load the picture by local path or file
 * id. The load callback draws the bitmap only if the holder is still bound to the same message.
 * When the cache reports that a file became ready, the new local path is saved on the entity,
 * recall is enabled, the whole list is refreshed and the message is persisted through MessageDao.
 */
package com.cloud.im.ui.widget.message;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.util.ScreenUtil;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MessageExtension;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.image.ImageCache;
import com.cloud.im.ui.image.ImageLoadCallback;

public class ReceivedImageHolder extends BaseRecvHolder {

    public ImageView image;
    public ProgressBar progress;
    private ChatMessage boundMessage;

    public ReceivedImageHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        image = (ImageView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_image);
        progress = (ProgressBar) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_progress_override);
        progress.setIndeterminateDrawable(itemView.getContext().getResources().getDrawable(AppResources.DrawableRes.im_msg_loading_progress_image2));
        // Recall stays off until bind finds the picture's local file in the image cache.
        recallEnabled=false;
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_message_item_image_recv;
    }

    @Override
    public void bind(final ChatMessage message, final int position, UserInfo contact) {

        // recallEnabled is set ahead of super.bind, so any use of it during the base bind reflects
        // this message's cache state rather than the previous row's.
        if (message.extensionData instanceof MsgPictureEntity) {
            String imagePath = ((MsgPictureEntity) message.extensionData).localPath;
            recallEnabled = ImageCache.getInstance().isCached(imagePath);
        }

        super.bind(message, position, contact);

        final MessageExtension extension = message.extensionData;

        if (extension instanceof MsgPictureEntity) {

            MsgPictureEntity msgImageEntity = (MsgPictureEntity) extension;

            int imgW = msgImageEntity.width;
            int imgH = msgImageEntity.heigh;
            // The short side becomes 120dp and the long side scales by aspect ratio, capped at
            // 200dp. A 600x900 picture gives 120dp by 180dp. A 300x1200 picture would give 120dp
            // by 480dp, which is capped to 200dp.
            if (imgW > 0 && imgH > 0) {
                int imgMinDpi = (int) ScreenUtil.dpToPx(120);
                int imgMaxDpi = (int) ScreenUtil.dpToPx(200);

                ViewGroup.LayoutParams params = image.getLayoutParams();
                if (imgH >= imgW) {
                    params.width = imgMinDpi;
                    params.height = (int) (imgMinDpi * imgH * 1.0f / imgW);
                    params.height = Math.min(params.height, imgMaxDpi);
                } else {
                    params.height = imgMinDpi;
                    params.width = (int) (imgMinDpi * imgW * 1.0f / imgH);
                    params.width = Math.min(params.width, imgMaxDpi);
                }
            } else {
                // Unknown or zero dimensions fall back to WRAP_CONTENT (-2) on both axes.
                ViewGroup.LayoutParams params = image.getLayoutParams();
                params.width = -2;
                params.height = -2;
            }

            // Clears the recycled bitmap, so the previous message's picture is not shown while
            // this one loads.
            image.setImageBitmap(null);
            boundMessage = message;
            ImageCache.getInstance().loadImage(msgImageEntity.localPath, msgImageEntity.fileId, new ImageLoadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onLoaded(Bitmap bitmap) {
                    // A callback may arrive after the holder was rebound to another message, and
                    // the identity comparison drops such stale results.
                    if (boundMessage != message) {
                        return;
                    }
                    image.setImageBitmap(bitmap);
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onFileReady(String localPath) {
                    msgImageEntity.localPath = localPath;
                    recallEnabled = true;
                    adapter.notifyDataSetChanged();
                    MessageDao.getInstance().update(message);
                }

                @Override
                public void onProgress(int progress, boolean isCompleted) {

                }
            });
        }

        setClickListener(contentLayoutRecv, "ACTION_CLICK_IMAGE", message, position);
    }

    @Override
    public void updateStatus(ChatMessage message) {

    }
}
