/*
 * Renders a voice or video call record that the local user sent. bind writes the call description
 * into the text view and chooses a sent-style icon by call type from the MediaCallExtension. Taps
 * and long presses on the content area are forwarded as "ACTION_CLICK_MEDIA_CALL" and
 * "ACTION_LONG_CLICK_CONTENT".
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

public class SentMediaCallHolder extends BaseSentMessageViewHolder {

    /**
     * The flag is private and never reassigned, so the room id is never appended to the
     * description.
     */
    private boolean showRoomInfo=false;

    public TextView text;
    public ImageView mediaIcon;

    public SentMediaCallHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        text = (TextView) contentLayout2.findViewById(AppResources.IdRes.im_msg_text);
        mediaIcon=(ImageView) contentLayout2.findViewById(AppResources.IdRes.ims_msg_media);

    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_message_item_media_call_sent;
    }

    @Override
    public void bind(ChatMessage message, final int position, UserInfo contact) {
        super.bind(message, position, contact);

        MessageExtension extension=message.extensionData;

        if (extension instanceof MediaCallExtension) {
            MediaCallExtension callExtension=(MediaCallExtension)extension;

            if (showRoomInfo) {
                text.setText(callExtension.desc + " room:" + callExtension.roomId);
            }else{
                text.setText(callExtension.desc);
            }

            // Call types other than VOICE and VIDEO keep whatever icon the view already shows.
            if(callExtension.type == IMMediaCallType.VOICE){
                mediaIcon.setImageResource(AppResources.DrawableRes.im_msg_voice_call_sent);
            }else if(callExtension.type == IMMediaCallType.VIDEO){
                mediaIcon.setImageResource(AppResources.DrawableRes.im_msg_video_call_sent);
            }
        }

        setClickListener(contentLayout2, "ACTION_CLICK_MEDIA_CALL", message, position);
        setLongClickListener(contentLayout2, "ACTION_LONG_CLICK_CONTENT", message, position);
    }

    /**
     * This override has an empty body, so the base class status handling does not run for this
     * row.
     */
    @Override
    public void updateStatus(ChatMessage message) {

    }
}
