/*
 * Shows a received text message. The content goes into the main text view and, with one trailing
 * space, into a second text view from the same layout.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;

public class TextRecvHolder extends BaseRecvHolder {

    public TextView textView;
    public TextView textAdapterView;

    public TextRecvHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        textView = contentLayoutRecv.findViewById(IdRes.im_msg_text);
        textAdapterView = contentLayoutRecv.findViewById(IdRes.im_msg_text_adapter);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.im_message_item_text_recv;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);

        textView.setText(message.content);

        // For example, "hello" becomes "hello " here, and a null content becomes "null ".
        textAdapterView.setText(String.format("%s ", message.content));
    }

    @Override
    public void updateStatus(ChatMessage message) {

    }
}
