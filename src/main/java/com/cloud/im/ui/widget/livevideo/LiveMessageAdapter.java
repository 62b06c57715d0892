/*
 * Adapter for the live-video message list. It holds messages in arrival order, maps each message's
 * type and direction to a view type, and creates the matching holder, each built on the shared
 * base row layout. Text messages, sent gift requests and received gift requests get their own
 * holders. Everything else, including a position with no message, falls back to the unknown
 * holder. Item click and long-click callbacks are stored here so holders can read them at event
 * time.
 */
package com.cloud.im.ui.widget.livevideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.widget.message.BaseMessageHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ChatMessage> messages;

    //记录各消息ID对应的列表position
    private Map<String, Integer> msgIdToPosition;

    //Item点击回调
    private ItemClickCallback itemClickCallback;
    //Item长按回调
    private ItemLongClickCallback itemLongClickCallback;

    public LiveMessageAdapter(Context context) {
        this.context = context;
        messages = new ArrayList<>();
        msgIdToPosition = new HashMap<>();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end yields a null message and view type 0, which onCreateViewHolder
        // turns into the unknown holder.
        ChatMessage msg = getMessage(position);
        if (msg == null) {
            return 0;
        }
        // Example: a GIFT_REQUEST with direction SEND gives 25, which becomes
        // GiftRequestSentViewHolder; any other direction gives 26.
        switch (msg.msgType) {
            case TEXT:
                return 1;
            case GIFT_REQUEST:
                //礼物请求：发送为25，接收为26
                return msg.direction == ChatDirection.SEND ? 25 : 26;
            default:
                return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same base row, and the holder's constructor then inflates
        // its own content layout into it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutRes.im_live_msg_item_base, parent, false);
        switch (viewType) {
            case 1: {
                return new TextMessageViewHolder(view, this);
            }
            case 25: {
                return new GiftRequestSentViewHolder(view, this);
            }
            case 26: {
                return new GiftRequestRecvViewHolder(view, this);
            }
            default: {
                return new UnknownMessageViewHolder(view, this);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseMessageViewHolder) {
            BaseMessageViewHolder messageViewHolder = (BaseMessageViewHolder) holder;
            ChatMessage msg = getMessage(position);
            messageViewHolder.bind(msg, position);
            msgIdToPosition.put(msg.msgId, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseMessageHolder) {
            ((BaseMessageHolder) holder).onRecycle();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public ChatMessage getMessage(int position) {
        // Returns null at or past the end instead of throwing.
        if (messages == null || position >= messages.size()) {
            return null;
        }
        return messages.get(position);
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
        // The new message is always at the last index; with 3 messages before the add, index 3 is
        // reported as inserted.
        notifyItemInserted(getItemCount() - 1);
    }

    public ItemClickCallback getItemClickCallback() {
        return itemClickCallback;
    }

    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public ItemLongClickCallback getItemLongClickCallback() {
        return itemLongClickCallback;
    }

    public void setItemLongClickCallback(ItemLongClickCallback itemLongClickCallback) {
        this.itemLongClickCallback = itemLongClickCallback;
    }

}
