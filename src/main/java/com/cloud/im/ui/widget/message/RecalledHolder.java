/*
 * Shows a recalled message as one line of text, built by DeviceUtils.getRecallText from the
 * message type and the message itself.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.helper.DeviceUtils;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;

public class RecalledHolder extends BaseMessageHolder {

    public TextView recalledText;

    public RecalledHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        recalledText = contentLayout.findViewById(IdRes.im_msg_recalled);
    }

    @Override
    protected int getBaseLayoutId() {
        return LayoutRes.im_message_item_recalled;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        recalledText.setText(DeviceUtils.getRecallText(message.msgType, message));
    }
}
