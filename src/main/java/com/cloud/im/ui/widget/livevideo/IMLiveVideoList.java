/*
 * A RelativeLayout that hosts a vertical RecyclerView fed by LiveMessageAdapter and fills it from
 * MessageManager events for one conversation. Two listeners are kept. One takes single messages of
 * any type; the other takes batches and keeps only GIFT_REQUEST messages. Both accept a message
 * when either its fromId or its convId equals the id set through setConvId, then append it and
 * scroll to the end. Listener registration follows the window: it is dropped on detach and
 * restored on attach. Click and long-click callbacks pass straight through to the adapter.
 */
package com.cloud.im.ui.widget.livevideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ChatListener;
import com.cloud.im.MessageListener;
import com.cloud.im.MessageManager;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources;

import java.util.List;

/**
 * IM消息列表
 */
public class IMLiveVideoList extends RelativeLayout {

    private RecyclerView recyclerView;
    private LiveMessageAdapter adapter;

    private MessageListener messageListener;
    private ChatListener giftListener;

    /**
     * Defaults to 0 until setConvId is called, and only messages whose fromId or convId equals it
     * are shown. Changing it affects only later messages, not rows already added.
     */
    private long convId;

    public IMLiveVideoList(Context context) {
        super(context);
        init(context);
    }

    public IMLiveVideoList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IMLiveVideoList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Each constructor calls this, so both listeners are registered as soon as the instance is
     * built, and registered again each time it is attached.
     */
    @SuppressLint("HandlerLeak")
    private void init(Context context) {
        LayoutInflater.from(context).inflate(AppResources.LayoutRes.im_message_list, this);
        recyclerView = findViewById(AppResources.IdRes.recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveMessageAdapter(getContext());
        recyclerView.setAdapter(adapter);
        messageListener = new MessageListener() {

            @Override
            public void onMessageReceived(ChatMessage chatMessage) {
                // Example: with convId 42, a message from user 42 in any conversation matches, and
                // so does a message in conversation 42 from anyone.
                if (chatMessage.fromId == convId || chatMessage.convId == convId) {
                    adapter.addMessage(chatMessage);
                    scrollToBottom();
                }
            }

        };
        giftListener = new ChatListener() {

            @Override
            public void onMessagesReceived(List<ChatMessage> chatMessages) {
                // Each matching message in the batch is appended and scrolled to one at a time, so
                // a batch holding three gift requests triggers three inserts and three scrolls.
                for (ChatMessage chatMessage : chatMessages) {
                    if ((chatMessage.fromId == convId || chatMessage.convId == convId)
                            && chatMessage.msgType == ChatType.GIFT_REQUEST) {
                        adapter.addMessage(chatMessage);
                        scrollToBottom();
                    }
                }
            }

            @Override
            public void onStatusChanged(String messageId, ChatStatus status, boolean isFile) {

            }
        };

        // Registration happens in init and again in onAttachedToWindow; removal happens in
        // onDetachedFromWindow.
        MessageManager.getInstance().addMessageListener(messageListener);
        MessageManager.getInstance().addChatListener(giftListener);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each listener is removed before it is added, so the registration made in init or by an
        // earlier attach is taken out before the new one goes in.
        MessageManager.getInstance().removeMessageListener(messageListener);
        MessageManager.getInstance().removeChatListener(giftListener);
        MessageManager.getInstance().addMessageListener(messageListener);
        MessageManager.getInstance().addChatListener(giftListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MessageManager.getInstance().removeMessageListener(messageListener);
        MessageManager.getInstance().removeChatListener(giftListener);
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public void scrollToBottom() {
        // Scrolls to the last index, the item count minus one; with 5 rows that is position 4.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        adapter.setItemClickCallback(itemClickCallback);
    }

    public void setItemLongClickCallback(ItemLongClickCallback itemLongClickCallback) {
        adapter.setItemLongClickCallback(itemLongClickCallback);
    }

}
