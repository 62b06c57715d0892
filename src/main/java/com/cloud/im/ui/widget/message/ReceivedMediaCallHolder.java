/*
 * Renders a received voice or video call record row. bind writes the call description and the
 * message content into two text views, and picks an icon by call type from the MediaCallExtension.
 * Taps and long presses on the content area are forwarded with the action names
 * "ACTION_CLICK_MEDIA_CALL" and "ACTION_LONG_CLICK_CONTENT".
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MediaCallExtension;
import com.cloud.im.model.newmsg.MessageExtension;
import com.cloud.im.ui.AppResources;

//视频或语音通话消息 (收到)
public class ReceivedMediaCallHolder extends BaseRecvHolder {

    /**
     * The flag is private and never reassigned here, so bind always takes the description-only
     * branch. The room id branch would not fill contentText.
     */
    private boolean showRoomInfo=false;

    public TextView text;
    public TextView contentText;
    public ImageView mediaIcon;

    public ReceivedMediaCallHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        text = (TextView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_text);
        contentText = (TextView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_text_adapter);
        mediaIcon = (ImageView) contentLayoutRecv.findViewById(AppResources.IdRes.ims_msg_media);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_message_item_media_call_recv;
    }

    @Override
    public void bind(ChatMessage message, final int position, UserInfo contact) {
        super.bind(message, position, contact);

        MessageExtension extension = message.extensionData;

        if (extension instanceof MediaCallExtension) {
            MediaCallExtension callExtension = (MediaCallExtension) extension;

            if (showRoomInfo) {
                text.setText(callExtension.desc + " room:" + callExtension.roomId);
            } else {
                text.setText(callExtension.desc);
                // The "%s " format appends one trailing space to the content string.
                contentText.setText(String.format("%s ", message.content));
            }

            // Call types other than VOICE and VIDEO leave mediaIcon with whatever image it already
            // had.
            if (callExtension.type == IMMediaCallType.VOICE) {
                mediaIcon.setImageResource(AppResources.DrawableRes.im_msg_voice_call_recv);
            } else if (callExtension.type == IMMediaCallType.VIDEO) {
                mediaIcon.setImageResource(AppResources.DrawableRes.im_msg_video_call_recv);
            }
        }

        setClickListener(contentLayoutRecv, "ACTION_CLICK_MEDIA_CALL", message, position);
        setLongClickListener(contentLayoutRecv, "ACTION_LONG_CLICK_CONTENT", message, position);
    }

    @Override
    public void updateStatus(ChatMessage message) {
        super.updateStatus(message);
    }
}
