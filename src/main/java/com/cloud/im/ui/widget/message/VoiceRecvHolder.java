/*
 * Shows a received voice message. bind sizes the bubble by duration and, when the audio has no
 * local file yet, downloads it through IMFileService and stores the path. A loading set in
 * IMFileService, keyed by msgId, stops repeated binds from starting parallel downloads. On success
 * the entity is updated, the list is redrawn and the message is saved to MessageDao.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.utils.ScreenUtil;
import com.cloud.im.utils.StringUtils;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.IMProgressCallback;
import com.cloud.im.http.model.IMFileBean;
import com.cloud.im.http.service.IMFileService;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.ui.AppResources;

import java.util.Locale;

public class VoiceRecvHolder extends BaseRecvHolder {
    public ViewGroup voiceLayout;
    public ImageView voiceIcon;
    public TextView voiceLength;

    public VoiceRecvHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        voiceLayout = (ViewGroup) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_voice_layout);
        voiceIcon = (ImageView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_voice_iv);
        voiceLength = (TextView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_voice_length);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_message_item_voice_recv;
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
            int VOICE_MAX_TIME = 60;

            int duration = voiceEntity.duration;
            // A zero or negative duration hides the whole content layout, though the download
            // below still runs.
            if (duration > 0) {
                contentLayout.setVisibility(View.VISIBLE);
                voiceLength.setText(String.format(Locale.ENGLISH, "%d\"", duration));
                int vDuration = duration > VOICE_MAX_TIME ? VOICE_MAX_TIME : duration;

                ViewGroup.LayoutParams lp = voiceLayout.getLayoutParams();
                // 动态计算宽度，最小80dp，最大240dp
                int newWidth = (int) ScreenUtil.dpToPx(80 + (160 * (vDuration / (float) VOICE_MAX_TIME)));
                lp.width = newWidth;

            } else {
                contentLayout.setVisibility(View.GONE);
            }

            // The loading mark is added before the request and removed on both success and
            // failure, so a failed download is retried on the next bind.
            if (StringUtils.isEmpty(voiceEntity.localPath) && !IMFileService.getInstance().isLoading(message.msgId)) {
                IMFileService.getInstance().addLoading(message.msgId);
                IMFileService.getInstance().loadVoice(voiceEntity.fId, new IMHttpCallback<IMFileBean>() {
                    @Override
                    public void onSuccess(IMHttpEntity<IMFileBean> responseBean) {
                        IMFileService.getInstance().removeLoading(message.msgId);
                        IMFileBean bean = responseBean.bean;
                        if (bean != null) {
                            voiceEntity.localPath = bean.getPath();
                            // The list may have shifted since this bind, so all rows are redrawn.
                            adapter.notifyDataSetChanged();
                            MessageDao.getInstance().updateMessage(message);
                        }
                    }

                    @Override
                    public void onFailed(int code, String errorMessage, String responseBody) {
                        IMFileService.getInstance().removeLoading(message.msgId);
                    }
                }, new IMProgressCallback() {
                    @Override
                    public void onProgress(int progress, boolean done) {
                    }
                });
            }
        }

        // Set directly rather than through setClickListener, replacing ACTION_CLICK_ITEM. The
        // callback receives contentLayout as its view, although the listener sits on
        // contentLayoutRecv.
        contentLayoutRecv.setOnClickListener(new MessageClickListener(contentLayout, "ACTION_CLICK_VOICE", position, message));
    }
}
