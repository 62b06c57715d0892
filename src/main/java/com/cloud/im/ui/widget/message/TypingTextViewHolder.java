/*
 * Received-message row for TYPING_TEXT messages that plays a typing animation before revealing the
 * text. While the TypingExtension's typingTime is above zero the SVGA view shows and the text is
 * hidden. A delayed runnable on the application handler then zeroes typingTime, rebinds the whole
 * adapter and writes the message through MessageDao, so later binds go straight to the text.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.IMSApplication;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.util.ImLog;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.TypingExtension;
import com.cloud.im.ui.R;
import com.cloud.im.ui.util.SvgUtils;
import com.opensource.svgaplayer.SVGAImageView;

public class TypingTextViewHolder extends BaseRecvHolder {
    public SVGAImageView typingSvg;
    public TextView contentText;

    public TypingTextViewHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        typingSvg = contentLayoutRecv.findViewById(R.id.im_msg_svg);
        contentText = contentLayoutRecv.findViewById(R.id.im_msg_text);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.im_message_item_text_typing;
    }

    /**
     * These rows show no send status, so status updates are ignored.
     */
    @Override
    public void updateStatus(ChatMessage chatMessage) {
    }

    @Override
    public void bind(final ChatMessage message, final int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        // Without a TypingExtension, neither view's visibility is touched.
        if (message.extensionData instanceof TypingExtension) {
            final TypingExtension typing = (TypingExtension) message.extensionData;
            // typingTime is used as a delay in ms; each bind while it is above zero posts another
            // runnable.
            if (typing.typingTime > 0) {
                typingSvg.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.GONE);
                SvgUtils.loadAsset("typing.svga", typingSvg);
                ImLog.log("msg typing", " typing time = " + message.ttl);
                // show the text once the typing time has passed
                IMSApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Zeroing the shared extension before notifyDataSetChanged makes the
                        // rebind take the text branch.
                        typing.typingTime = 0;
                        adapter.notifyDataSetChanged();
                        MessageDao.getInstance().updateMessage(message);
                    }
                }, typing.typingTime);
            } else {
                typingSvg.setVisibility(View.GONE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(message.content);
            }
        }
    }

    @Override
    public void onRecycle() {
        // Stops the SVGA animation when the row is recycled; the posted reveal still runs.
        super.onRecycle();
        typingSvg.stopAnimation();
    }
}
