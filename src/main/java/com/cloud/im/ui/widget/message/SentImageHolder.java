/*
 * Displays an image the local user sent and uploads it while the message is still sending. bind
 * sizes the image view from the stored dimensions, loads the picture through ImageCache and draws
 * it only if the holder still shows the same extension. When the message status is SENDING, it
 * starts an upload through IMFileService. On success the returned path becomes the entity's
 * fileId, and the message is saved and passed to MessageManager. On a failed or empty response,
 * the message is marked as failed through IMManager.
 */
package com.cloud.im.ui.widget.message;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.cloud.im.MessageManager;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.manager.IMManager;
import com.cloud.im.util.ScreenUtil;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.IMProgressCallback;
import com.cloud.im.http.model.IMImageBean;
import com.cloud.im.http.service.IMFileService;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MessageExtension;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.image.ImageCache;
import com.cloud.im.ui.image.ImageLoadCallback;

public class SentImageHolder extends BaseSentMessageViewHolder {

    public ImageView image;

    /**
     * Holds the extension of the message last bound. Load callbacks compare against it by identity
     * to drop results for a message the holder no longer shows.
     */
    private MessageExtension boundExtension;

    public SentImageHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        image = (ImageView) contentLayout2.findViewById(AppResources.IdRes.im_msg_image);
        progressBar = (ProgressBar) contentLayout2.findViewById(AppResources.IdRes.im_msg_progress_override);
        // Sent rows use a different loading drawable from received image rows.
        progressBar.setIndeterminateDrawable(itemView.getContext().getResources().getDrawable(AppResources.DrawableRes.im_msg_loading_progress_image));
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_message_item_image_sent;
    }

    @Override
    public void bind(final ChatMessage message, final int position, UserInfo contact) {
        super.bind(message, position, contact);

        final MessageExtension extension = message.extensionData;
        boundExtension = extension;

        if (extension instanceof MsgPictureEntity) {

            final MsgPictureEntity msgImageEntity = (MsgPictureEntity) extension;

            //图片大小
            int imgW = msgImageEntity.width;
            int imgH = msgImageEntity.heigh;
            // The short side is 120dp and the long side is scaled by aspect ratio and capped at
            // 200dp. A 1000x500 picture gets 120dp high and 240dp wide, with the width capped to
            // 200dp.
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
                ViewGroup.LayoutParams params = image.getLayoutParams();
                params.width = -2;//WRAP_CONTENT
                params.height = -2;
            }

            image.setImageBitmap(null);

            // loadImage receives refreshImage true only when ScreenUtil.needsWorkaround() holds,
            // the device runs API level 29 and the message direction is SEND.
            boolean refreshImage = false;
            if (ScreenUtil.needsWorkaround()) {
                if (Build.VERSION.SDK_INT == 29 && message.direction == ChatDirection.SEND) {
                    refreshImage = true;
                }
            }

            ImageCache.getInstance().loadImage(msgImageEntity.localPath, msgImageEntity.fileId, refreshImage, new ImageLoadCallback() {

                @Override
                public void onStart() {
                }

                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (boundExtension == msgImageEntity) {
                        image.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onProgress(int progress, boolean isCompleted) {

                }

                @Override
                public void onFileReady(String localPath) {

                }
            });

            // bind runs again on every rebind of a sending message, so uploadImage relies on the
            // in-progress set in IMFileService to avoid starting a second upload for the same
            // msgId.
            if (message.status==ChatStatus.SENDING) {
                uploadImage(message, position);
            }
        }

        setClickListener(contentLayout2, "ACTION_CLICK_IMAGE", message, position);
    }

    @Override
    public void updateStatus(ChatMessage message) {
        super.updateStatus(message);
    }


    /**
     * Replaces the base sending indicator: the status layout and status view are hidden, and the
     * progress bar drawn over the image is shown instead.
     */
    @Override
    public void showSendingStatus() {
        // 重写缩略图的动效
        statusLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }


    //上传图片的方法
    private void uploadImage(final ChatMessage message, int position) {
        MessageExtension extension = message.extensionData;
        if (extension instanceof MsgPictureEntity) {
            final MsgPictureEntity msgImageEntity = (MsgPictureEntity) extension;

            // The msgId is registered before the request and removed on every callback path, so a
            // failed upload can be started again on a later bind.
            if (!IMFileService.getInstance().isUploading(message.msgId)) {
                IMFileService.getInstance().addUpLoading(message.msgId);
                IMFileService.getInstance().uploadPicture(msgImageEntity.localPath, new IMHttpCallback<IMImageBean>() {
                    @Override
                    public void onSuccess(IMHttpEntity<IMImageBean> uploadImg) {
                        IMFileService.getInstance().removeUpLoading(message.msgId);
                        // A successful response with no bean is treated as a send failure.
                        if (uploadImg.bean != null) {
                            msgImageEntity.fileId = uploadImg.bean.getPath();
                            MessageDao.getInstance().update(message);
                            MessageManager.getInstance().update(message, UserInfo.fromMessage(message), true);
                        } else {
                            IMManager.getInstance().markSendFailed(message);
                        }
                    }

                    @Override
                    public void onFailed(int i, String errMsg, String errType) {
                        IMFileService.getInstance().removeUpLoading(message.msgId);
                        IMManager.getInstance().markSendFailed(message);
                    }
                }, new IMProgressCallback() {
                    @Override
                    public void onProgress(int progress, boolean isCompleted) {

                    }
                });
            }
        }
    }
}
