/*
 * Row holder for VIEW_PRIVACY_PIC messages (view type 22) whose whole look comes from the layout
 * given by getBaseLayoutId. Like the tips and unknown holders it returns 0 from getLayoutId, and
 * its bind adds nothing to the base class, so tipsText is looked up but not filled here.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.R;

public class PrivacyPicTipsViewHolder extends BaseMessageHolder {
    public TextView tipsText;

    public PrivacyPicTipsViewHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        tipsText = contentLayout.findViewById(R.id.im_msg_tips);
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.im_message_item_view_privacy_pic;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
    }
}
