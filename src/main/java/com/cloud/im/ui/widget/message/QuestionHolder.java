/*
 * Displays a received question message. After the base received-message binding, the text of a
 * QuestionExtension payload is put into the text view; a payload of any other type leaves whatever
 * text the view held before.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.QuestionExtension;
import com.cloud.im.model.UserInfo;

public class QuestionHolder extends BaseRecvHolder {

    public TextView questionText;

    public QuestionHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        questionText = contentLayoutRecv.findViewById(IdRes.im_msg_text);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.im_message_item_question;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        if (message.extensionData instanceof QuestionExtension) {
            QuestionExtension questionExtension = (QuestionExtension) message.extensionData;
            questionText.setText(questionExtension.text);
        }
    }

    @Override
    public void updateStatus(ChatMessage message) {

    }
}
