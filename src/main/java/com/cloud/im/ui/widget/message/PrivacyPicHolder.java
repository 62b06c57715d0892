/*
 * Shows a sent private photo message as a blurred picture under a title strip, and uploads the
 * picture while the message is still sending. bind sizes the image from the entity's stored width
 * and heigh, loads it through ImageCache, blurs each loaded bitmap, and starts the upload when the
 * status is SENDING. The upload records the msgId as in flight in IMFileService, so rebinding the
 * same row does not start a second upload. On success the returned path becomes fileId, the
 * message is saved and handed to IMClient to send; otherwise IMManager marks it failed.
 */
package com.cloud.im.ui.widget.message;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.IMClient;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.IMProgressCallback;
import com.cloud.im.http.model.IMImageBean;
import com.cloud.im.http.service.IMFileService;
import com.cloud.im.manager.IMManager;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgImageEntity;
import com.cloud.im.ui.AppResources.DrawableRes;
import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;
import com.cloud.im.ui.AppResources.StringRes;
import com.cloud.im.ui.image.ImageCache;
import com.cloud.im.ui.image.ImageLoadCallback;
import com.cloud.im.ui.image.blur.BlurUtils;
import com.cloud.im.ui.utils.RtlUtils;
import com.cloud.im.ui.widget.CornerImageView;
import com.cloud.im.ui.widget.textview.TextAnimator;
import com.cloud.im.utils.ScreenUtil;

/**
 * 已发送的私密图片消息，图片以模糊方式展示。
 */
public class PrivacyPicHolder extends BaseSentMessageViewHolder {

    public CornerImageView image;
    public ViewGroup privacyLayout;
    public ImageView privacyCoin;
    public TextView privacyStatus;

    /**
     * Entity from the most recent bind. The image callback compares against it, so a bitmap that
     * arrives after the holder was rebound to another message is dropped.
     */
    private MsgImageEntity boundImageEntity;

    public PrivacyPicHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        image = contentLayout2.findViewById(IdRes.im_msg_image);

        // Replaces the inherited progressBar with the one inside this content layout, so
        // showSendingStatus toggles the spinner drawn over the image.
        progressBar = contentLayout2.findViewById(IdRes.im_msg_progress_override);
        privacyLayout = contentLayout2.findViewById(IdRes.im_msg_privacy_layout);
        privacyCoin = contentLayout2.findViewById(IdRes.im_msg_privacy_coin);
        privacyStatus = contentLayout2.findViewById(IdRes.im_msg_privacy_status);

        progressBar.setIndeterminateDrawable(
                itemView.getContext().getResources().getDrawable(DrawableRes.im_msg_loading_progress_image));

        // 圆角位置随布局方向镜像
        if (RtlUtils.isRtl(itemView.getContext())) {
            image.setCorners(
                    0, 0,
                    0, 10, 0
            );
        } else {
            image.setCorners(
                    0, 10,
                    0, 0, 0
            );
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.im_message_item_privacy_pic_sent;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);

        if (message.extensionData instanceof MsgImageEntity) {
            MsgImageEntity imageEntity = (MsgImageEntity) message.extensionData;
            // With known dimensions the shorter side is fixed at 180dp and the longer side follows
            // the aspect ratio, capped at 240dp. For example, 400x800 gives width 180dp and height
            // min(360dp, 240dp) = 240dp, while 800x600 gives height 180dp and width 240dp.
            if (imageEntity.width > 0 && imageEntity.heigh > 0) {
                int size = (int) ScreenUtil.dp2px(180);
                int maxSize = (int) ScreenUtil.dp2px(240);
                ViewGroup.LayoutParams imageParam = image.getLayoutParams();
                ViewGroup.LayoutParams privacyParam = privacyLayout.getLayoutParams();
                if (imageEntity.heigh >= imageEntity.width) {
                    // The title strip takes the image's width in both branches. Its height is not
                    // touched here.
                    privacyParam.width = size;
                    imageParam.width = size;
                    imageParam.height = (int) (size * imageEntity.heigh * 1.0F / imageEntity.width);
                    imageParam.height = Math.min(imageParam.height, maxSize);
                } else {
                    imageParam.height = size;
                    imageParam.width = (int) (size * imageEntity.width * 1.0F / imageEntity.heigh);
                    imageParam.width = Math.min(imageParam.width, maxSize);
                    privacyParam.width = imageParam.width;
                }
            }else{
                // With a zero or negative width or heigh, both views fall back to WRAP_CONTENT, so
                // the loaded bitmap decides the size.
                ViewGroup.LayoutParams imageParam = image.getLayoutParams();
                ViewGroup.LayoutParams privacyParam = privacyLayout.getLayoutParams();
                privacyParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                privacyParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // Cleared first so a recycled row does not show the previous message's picture while
            // the new one loads.
            image.setImageBitmap(null);
            // Copying is requested only when ScreenUtil.isCopyEnabled() is true, the device runs
            // exactly API level Q, and the message is outgoing.
            boolean shouldCopy = ScreenUtil.isCopyEnabled() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && message.direction == ChatDirection.SEND;
            boundImageEntity = imageEntity;
            ImageCache.getInstance().loadImage(imageEntity.localPath, imageEntity.fileId, shouldCopy, new ImageLoadCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // Result for an earlier binding. The holder now shows another message, so the
                    // bitmap is ignored.
                    if (boundImageEntity != imageEntity) {
                        return;
                    }
                    // This holder only ever sets a blurred bitmap on the image, so the photo stays
                    // obscured in the chat list.
                    Bitmap newBitmap = BlurUtils.blur(Bitmap.createBitmap(bitmap), 50, true);
                    image.setImageBitmap(newBitmap);
                }

                @Override
                public void onResult(String path) {

                }

                @Override
                public void onProgress(int progress, boolean showProgress) {

                }
            });

            // Only messages still in SENDING start an upload. Other statuses just display the
            // picture.
            if (message.status == ChatStatus.SENDING) {
                uploadPicture2(message, position);
            }

            privacyLayout.setBackgroundResource(DrawableRes.im_msg_privacy_pic_title_bg_sent);
            privacyStatus.setText(itemView.getContext().getString(StringRes.private_photo));
            privacyCoin.setVisibility(View.VISIBLE);
        }

        // Runs even when extensionData is not an image entity, and animates whatever text
        // privacyStatus currently holds, looping over the range from 1 to the text length.
        TextAnimator.with(privacyStatus).setRange(1, privacyStatus.getText().toString().length()).setLoop(true).setSpeed(20).setDuration(1000).start();

        // Clicks anywhere on the content report the ACTION_CLICK_PRIVACY_PIC action together with
        // this message and its position.
        setClickListener(contentLayout2, "ACTION_CLICK_PRIVACY_PIC", message, position);
    }

    @Override
    public void updateStatus(ChatMessage message) {
        super.updateStatus(message);

    }

    @Override
    public void showSendingStatus() {
        // While sending, only the spinner is visible. The status layout and status view are
        // hidden.
        statusLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * Starts at most one upload per msgId at a time. The id is added before the request and
     * removed on either outcome.
     */
    private void uploadPicture2(final ChatMessage message, int position) {
        if (message.extensionData instanceof MsgImageEntity) {
            MsgImageEntity imageEntity = (MsgImageEntity) message.extensionData;
            if (!IMFileService.getInstance().isUploading(message.msgId)) {
                IMFileService.getInstance().addUpLoading(message.msgId);
                IMFileService.getInstance().uploadPicture(imageEntity.localPath, new IMHttpCallback<IMImageBean>() {
                    @Override
                    public void onSuccess(IMHttpEntity<IMImageBean> data) {
                        // Removed on both success and failure, so a later bind of a still-sending
                        // message can upload again.
                        IMFileService.getInstance().removeUpLoading(message.msgId);
                        if (data.bean != null) {
                            imageEntity.fileId = data.bean.getPath();
                            // Saved before sending, so the stored message already carries the
                            // uploaded fileId.
                            MessageDao.getInstance().updateMessage(message);
                            IMClient.getInstance().sendMessage(message, UserInfo.fromMessage(message), true);
                        } else {
                            // A response with no bean counts as a failed send.
                            IMManager.getInstance().markSendFailed(message);
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMessage, String data) {
                        IMFileService.getInstance().removeUpLoading(message.msgId);
                        IMManager.getInstance().markSendFailed(message);
                    }
                }, new IMProgressCallback() {
                    @Override
                    public void onProgress(int progress, boolean finished) {

                    }
                });
            }
        }
    }

}
