/*
 * Fallback row for view types the adapter does not render, including video and location. It shows
 * a prompt whose highlighted part, when tapped, reports ACTION_CLICK_UPDATE with this message and
 * position to the adapter's item click callback.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.R;
import com.cloud.im.ui.util.ClickableTextHelper;

public class UnknownViewHolder extends BaseMessageHolder {
    public TextView unknownText;

    public UnknownViewHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        unknownText = contentLayout.findViewById(R.id.im_msg_unknown);
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.im_message_item_unknown;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void bind(final ChatMessage message, final int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        // Builds the prompt from two string resources and a fixed colour; the listener reads the
        // adapter's callback at tap time, so a callback set after binding still receives the tap.
        CharSequence charSequence = ClickableTextHelper.buildClickableText(itemView.getContext().getString(R.string.unknow_message_to_update),
                itemView.getContext().getString(R.string.unknow_message_to_update_color),
                -7576321,
                new ClickableTextHelper.OnTextClickListener() {
                    @Override
                    public void onTextClick(String text) {
                        // Nothing happens when no item click callback is set; position is the one
                        // captured at bind, which addHistory does not refresh.
                        if (adapter.getItemClickCallback() != null) {
                            adapter.getItemClickCallback().onItemClickCallback(unknownText, "ACTION_CLICK_UPDATE", message, position);
                        }
                    }
                }, unknownText);
        unknownText.setText(charSequence);
    }

}
