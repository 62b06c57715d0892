/*
 * Row holder for TIPS messages (view type 100): it shows an icon picked from the TipsExtension
 * type and the message content as text, inside the layout given by getBaseLayoutId.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.TipsExtension;
import com.cloud.im.ui.R;

public class TipsViewHolder extends BaseMessageHolder {
    public ImageView icon;
    public TextView tipsText;

    public TipsViewHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        icon = contentLayout.findViewById(R.id.im_msg_icon);
        tipsText = contentLayout.findViewById(R.id.im_msg_tips);
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.im_message_item_tips;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        // When the extension is not a TipsExtension, the icon is left as it was.
        if (message.extensionData instanceof TipsExtension) {
            TipsExtension tips = (TipsExtension) message.extensionData;
            switch (tips.type) {
                case ANCHOR_TASK_START:
                    icon.setImageResource(R.drawable.im_msg_tips_org);
                    break;
                case ANCHOR_TASK_COMPLETED:
                    icon.setImageResource(R.drawable.im_msg_tips_ok);
                    break;
                // Any other tip type gets the warning icon.
                default:
                    icon.setImageResource(R.drawable.im_msg_tips_warning);
                    break;
            }
        }
        // The text is set for every message, with or without an extension.
        tipsText.setText(message.content);
    }
}
