/*
 * Typing-indicator row, used as the adapter's footer and for TYPING messages. It loads the
 * send_typing SVGA asset on every bind, and MessageAdapter shows or hides its content area through
 * setTypingVisible with the footerLoading flag; the row itself stays in the list.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;

import androidx.annotation.NonNull;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.R;
import com.cloud.im.ui.util.SvgUtils;
import com.opensource.svgaplayer.SVGAImageView;

public class TypingViewHolder extends BaseRecvHolder {
    public SVGAImageView typingSvg;

    public TypingViewHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        typingSvg = contentLayoutRecv.findViewById(R.id.im_msg_svg);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.im_message_item_typing;
    }

    /**
     * This row has no send status to update.
     */
    @Override
    public void updateStatus(ChatMessage chatMessage) {
    }

    @Override
    public void bind(final ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        SvgUtils.loadAsset("send_typing.svga", typingSvg);
        typingSvg.setLoops(0);

    }


    public void setTypingVisible(boolean visible) {
        // GONE takes the content out of layout, unlike INVISIBLE.
        if (visible) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        typingSvg.stopAnimation();
    }
}
