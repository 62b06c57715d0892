/*
 * Shows a sent voice message and, while it is still SENDING, uploads the local audio file before
 * handing the message to MessageManager. bind sizes the bubble from the duration, but only once a
 * local path exists. uploadVoice2 guards with IMFileService's uploading set keyed by msgId. On
 * success it stores the returned path as the entity's fId and sends the message; on an error or an
 * empty response it reports a send failure to IMManager.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.MessageManager;
import com.cloud.im.manager.IMManager;
import com.cloud.im.utils.ScreenUtil;
import com.cloud.im.utils.StringUtils;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.IMProgressCallback;
import com.cloud.im.http.model.IMFileBean;
import com.cloud.im.http.service.IMFileService;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MessageExtension;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.ui.AppResources;

import java.util.Locale;

public class VoiceSentHolder extends BaseSentMessageViewHolder {
    public ViewGroup voiceLayout;
    public ImageView voiceIcon;
    public TextView voiceLength;

    public VoiceSentHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        voiceLayout = (ViewGroup) contentLayout2.findViewById(AppResources.IdRes.im_msg_voice_layout);
        voiceIcon = (ImageView) contentLayout2.findViewById(AppResources.IdRes.im_msg_voice_iv);
        voiceLength = (TextView) contentLayout2.findViewById(AppResources.IdRes.im_msg_voice_length);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_message_item_voice_sent;
    }

    @Override
    public void updateStatus(ChatMessage msg) {
        super.updateStatus(msg);
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo ofMessage) {
        super.bind(message, position, ofMessage);

        if (message.extensionData instanceof MsgVoiceEntity) {
            MsgVoiceEntity voiceEntity = (MsgVoiceEntity) message.extensionData;
            int duration = voiceEntity.duration;
            // The bubble shows only with both a local file and a positive duration; otherwise the
            // whole content layout is hidden.
            if (StringUtils.isNotEmpty(voiceEntity.localPath) && duration > 0) {
                contentLayout.setVisibility(View.VISIBLE);
                voiceLength.setText(String.format(Locale.ENGLISH, "%d\"", duration));

                final int VOICE_MAX_TIME = 60;          // 最大时长（秒）
                final int FIXED_PADDING_DP = 80;        // 基础宽度（dp）
                final int CONTENT_WIDTH_DP = 160;       // 内容宽度范围（dp）

                int vDuration = duration > VOICE_MAX_TIME ? VOICE_MAX_TIME : duration;
                ViewGroup.LayoutParams lp = voiceLayout.getLayoutParams();
                // Same width rule as the received voice row: 80 dp plus up to 160 dp, scaled by
                // the duration capped at 60 s. Example: 15 s gives 80 + 160 × 0.25 = 120 dp.
                int newWidth = (int) ScreenUtil.dpToPx(FIXED_PADDING_DP + (CONTENT_WIDTH_DP * (vDuration / (float) VOICE_MAX_TIME)));
                lp.width = newWidth;

            } else {
                contentLayout.setVisibility(View.GONE);
            }

            // Every bind while the status is SENDING reaches uploadVoice2; the uploading set turns
            // all but the first into no-ops until the request ends.
            if (message.status == ChatStatus.SENDING) {
                uploadVoice2(message, position);
            }

        }

        setClickListener(contentLayout2, "ACTION_CLICK_VOICE", message, position);
    }


    private void uploadVoice2(ChatMessage message, int position) {
        MessageExtension extensionData = message.extensionData;
        if (extensionData instanceof MsgVoiceEntity) {
            MsgVoiceEntity voiceEntity = (MsgVoiceEntity) extensionData;

            // The mark is cleared on success and on failure, so a message still SENDING after a
            // failure can start a new upload on a later bind.
            if (!IMFileService.getInstance().isUploading(message.msgId)) {
                IMFileService.getInstance().addUpLoading(message.msgId);
                IMFileService.getInstance().uploadVoice(voiceEntity.localPath, new IMHttpCallback<IMFileBean>() {
                    @Override
                    public void onSuccess(IMHttpEntity<IMFileBean> responseBean) {
                        IMFileService.getInstance().removeUpLoading(message.msgId);
                        IMFileBean bean = responseBean.bean;
                        if (bean != null) {
                            // The uploaded file's path becomes fId, the field VoiceRecvHolder
                            // passes to loadVoice, before the message is sent.
                            voiceEntity.fId = bean.getPath();
                            MessageManager.getInstance().send(message, UserInfo.ofMessage(message), true);
                        } else {
                            // A response without a bean counts as a failed send, the same as
                            // onFailed.
                            IMManager.getInstance().onSendFailed(message);
                        }
                    }

                    @Override
                    public void onFailed(int code, String errorMessage, String responseBody) {
                        IMFileService.getInstance().removeUpLoading(message.msgId);
                        IMManager.getInstance().onSendFailed(message);
                    }
                }, new IMProgressCallback() {
                    @Override
                    public void onProgress(int progress, boolean done) {
                    }
                });
            }

        }
    }
}
