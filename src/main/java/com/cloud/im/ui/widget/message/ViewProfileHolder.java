/*
 * Shows a received notice built from ViewProfileEntity.dailyViewCount, using the same
 * BaseRecvHolder flow as other received rows.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.IMSApplication;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ViewProfileEntity;
import com.cloud.im.ui.AppResources;

/**
 * 提示消息UI
 */
public class ViewProfileHolder extends BaseRecvHolder {
    public TextView messageText;

    public ViewProfileHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        messageText = (TextView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_text);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_message_item_view_profile;
    }

    /**
     * Empty, so the unread icon is never toggled for this row.
     */
    @Override
    public void updateStatus(ChatMessage msg) {

    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo ofMessage) {
        super.bind(message, position, ofMessage);
        if (message.extensionData instanceof ViewProfileEntity) {
            ViewProfileEntity viewProfileEntity = (ViewProfileEntity) message.extensionData;
            // String.format here uses the default locale, so the count's digits follow the
            // device's locale settings.
            messageText.setText(String.format(IMSApplication.getInstance().getString(AppResources.StringRes.desc_view_profile), viewProfileEntity.dailyViewCount));
        }
        // Replaces the ACTION_CLICK_ITEM listener that BaseRecvHolder set on contentLayoutRecv.
        setClickListener(contentLayoutRecv, "ACTION_CLICK_VIEW_PROFILE", message, position);
    }
}
