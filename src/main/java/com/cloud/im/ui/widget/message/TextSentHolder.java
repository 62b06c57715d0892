/*
 * Displays an outgoing text message: after the base sent-message binding, the message content is
 * set on the im_msg_text view found in contentLayout2. Send-status display is inherited, since no
 * status methods are overridden here.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;

public class TextSentHolder extends BaseSentMessageViewHolder {

    public TextView textView;

    public TextSentHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        textView = contentLayout2.findViewById(IdRes.im_msg_text);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.im_message_item_text_sent;
    }


    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);

        textView.setText(message.content);
    }
}
