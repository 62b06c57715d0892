/*
 * Backs the live message list with an append-only in-memory list and maps each message to one of
 * two view types. The six supported message types go to TextMessageViewHolder and everything else
 * to UnknownMessageViewHolder. Both holders are built on the same frame layout and differ only in
 * the content they inflate into it. Messages enter only through addMessage, which appends and
 * notifies a single insertion. The click callbacks stored here are read by each row's listener
 * when an event happens.
 */
package com.cloud.im.ui.widget.livemsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.widget.message.BaseMessageHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LiveMsgAdapter(Context context) {
        this.context = context;
        messages = new ArrayList<>();
        positionByMsgId = new HashMap<>();
    }

    @Override
    public int getItemViewType(int position) {
        LiveMsg msg = getItem(position);
        if (msg == null) {
            return 0;
        }
        switch (msg.msgType) {
            case TEXT:
            case LIVE_GIFT:
            case LIVE_AUDIO_ROOM_ACTION:
            case LIVE_AUDIO_ROOM_SEAT_ACTION:
            case LIVE_AUDIO_ROOM_RENEW:
            case LIVE_AUDIO_ROOM_SWITCH:
                return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        // Every row starts from the same frame layout. The holder constructor then inflates its
        // type-specific content into the frame's content container.
        View itemView = mInflater.inflate(AppResources.LayoutRes.im_live_msg_item_base, viewGroup, false);
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            holder = new TextMessageViewHolder(itemView, this);
        } else {
            holder = new UnknownMessageViewHolder(itemView, this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseMessageViewHolder) {
            BaseMessageViewHolder messageViewHolder = (BaseMessageViewHolder) holder;
            LiveMsg msg = getItem(position);
            messageViewHolder.bindMessage(msg, position);
            // Records the latest position at which each message id was bound. A message bound
            // again later replaces its earlier entry.
            positionByMsgId.put(msg.msgId, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseMessageHolder) {
            BaseMessageHolder messageHolder = (BaseMessageHolder) holder;
            messageHolder.onRecycle();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public LiveMsg getItem(int position) {  /// 越界时返回空
        if (messages != null && position < messages.size()) {
            return messages.get(position);
        }
        return null;
    }

    /**
     * Appends to the end and notifies an insertion at the new last index. Example: after the fifth
     * message is added the count is 5 and index 4 is reported. There is no removal or reordering
     * path, so indices stay stable once assigned.
     */
    public void addMessage(LiveMsg msg) {
        messages.add(msg);
        notifyItemInserted(getItemCount() - 1);
    }

    public OnItemClickCallback getItemClickCallback() {
        return itemClickCallback;
    }

    public void setItemClickCallback(OnItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public OnItemLongClickCallback getItemLongClickCallback() {
        return itemLongClickCallback;
    }

    public void setItemLongClickCallback(OnItemLongClickCallback itemLongClickCallback) {
        this.itemLongClickCallback = itemLongClickCallback;
    }

    private Context context;
    private List<LiveMsg> messages;                  /// 直播消息列表
    /**
     * Written on every bind, keyed by message id.
     */
    private Map<String, Integer> positionByMsgId;      /// 消息id对应的位置
    private OnItemClickCallback itemClickCallback;
    private OnItemLongClickCallback itemLongClickCallback;
}
