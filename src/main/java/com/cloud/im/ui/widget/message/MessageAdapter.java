/*
 * Lays out a conversation as a header row, the message rows and a typing footer row. Once
 * setMessages has run, the messages list holds a blank ChatMessage at index 0, so list index and
 * adapter position match: position 0 is the header, 1 to size-1 are messages and size is the
 * footer. getItemViewType maps message type and direction to a view-type code and
 * onCreateViewHolder maps that code to a holder, so both switches must be kept in step.
 * messageIndex, filled as rows are bound, lets updateStatus and findMessage reach a message by
 * msgId.
 */
package com.cloud.im.ui.widget.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMSApplication;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.R;
import com.cloud.im.ui.widget.input.InputCallbacks.GiftPanelListener;
import com.cloud.im.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index 0 is the header placeholder after setMessages; the constructor creates the list, so it
     * is not null here.
     */
    private List<ChatMessage> messages;
    /**
     * headerLoading drives the header spinner and footerLoading the typing footer; each takes
     * effect only on rebind, which its setter triggers.
     */
    private boolean headerLoading;
    private boolean footerLoading;
    private Context context;
    /**
     * Passed to every holder's bind and shown by the header, so replacing it rebinds everything.
     */
    private UserInfo conversation;

    private ItemClickListener itemClickCallback;
    private ItemLongClickListener itemLongClickCallback;
    private GiftPanelListener giftCallback;

    /**
     * Maps msgId to the adapter position where it was last bound. It is filled only in
     * onBindViewHolder, so a message never bound so far is unknown here. Entries are shifted
     * when history is prepended.
     */
    private Map<String, Integer> messageIndex;
    /**
     * Set from the vip flag by IMMessageList and only read back through getHasMoreHistory here.
     */
    private boolean hasMoreHistory;

    public MessageAdapter(Context context, UserInfo conversation) {
        this.context = context;
        this.conversation = conversation;
        this.messages = new ArrayList<>();
        messageIndex = new HashMap<>();
    }

    @Override

    public int getItemViewType(int position) {
        // The header and footer positions override whatever sits there; 102 is also the code for
        // TYPING messages, so both use TypingViewHolder.
        if (position == 0) {
            return 1000;
        }
        if (position == getItemCount() - 1) {
            return 102;
        }
        ChatMessage msg = getMessage(position);
        // Null comes for positions past the list; such rows get code 0 and an UnknownViewHolder.
        if (msg == null) {
            return 0;
        }
        int viewType;
        switch (msg.msgType) {
            case TEXT:
                // Paired types use an odd code for sent rows and an even code for received rows.
                viewType = msg.direction == ChatDirection.SEND ? 1 : 2;
                break;
            case IMAGE:
                viewType = msg.direction == ChatDirection.SEND ? 3 : 4;
                break;
            case VOICE:
                viewType = msg.direction == ChatDirection.SEND ? 5 : 6;
                break;
            case VIDEO:
                viewType = msg.direction == ChatDirection.SEND ? 7 : 8;
                break;
            case LOCATION:
                viewType = msg.direction == ChatDirection.SEND ? 9 : 10;
                break;
            case MEDIA_CALL_END:
            case MEDIA_CALL_DECLINE:
            case MEDIA_CALL_CANCEL:
                viewType = msg.direction == ChatDirection.SEND ? 11 : 12;
                break;
            case SAY_HI:
                viewType = msg.direction == ChatDirection.SEND ? 13 : 14;
                break;
            case TIPS:
                viewType = 100;
                break;
            case RECALL:
                viewType = 101;
                break;
            case TYPING:
                viewType = 102;
                break;
            case QUESTION:
                viewType = 15;
                break;
            case GUIDANCE:
                viewType = 16;
                break;
            case LIKE:
                viewType = 17;
                break;
            case TYPING_TEXT:
                viewType = 18;
                break;
            case GIFT_GLOBAL:
            case GIFT:
                viewType = msg.direction == ChatDirection.SEND ? 19 : 20;
                break;
            case GIFT_REQUEST:
                viewType = msg.direction == ChatDirection.SEND ? 25 : 26;
                break;
            case VIEW_PROFILE:
                viewType = 21;
                break;
            case VIEW_PRIVACY_PIC:
                viewType = 22;
                break;
            case PRIVACY_PIC:
                viewType = (msg.direction == ChatDirection.SEND ? 23 : 24);
                break;
            case ANCHOR_CHECK:
                viewType = 27;
                break;
            // Any type not listed here ends at UnknownViewHolder through the default case below.
            default:
                viewType = 0;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same base item layout; only the holder class differs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_base, parent, false);
        switch (viewType) {
            case 1000:
                return new HeaderViewHolder(view, this);
            case 1:
                return new TextSentHolder(view, this);
            case 2:
                return new TextRecvHolder(view, this);
            case 3:
                return new SentImageHolder(view, this);
            case 4:
                return new ReceivedImageHolder(view, this);
            case 5:
                return new VoiceSentHolder(view, this);
            case 6:
                return new VoiceRecvHolder(view, this);
            case 7:
            // Video and location rows, sent or received, are shown as unknown messages.
            case 8:
            case 9:
            case 10:
                return new UnknownViewHolder(view, this);
            case 11:
                return new SentMediaCallHolder(view, this);
            case 12:
                return new ReceivedMediaCallHolder(view, this);
            case 13:
                return new SayHiSentHolder(view, this);
            case 14:
                return new SayHiRecvHolder(view, this);
            case 100:
                return new TipsViewHolder(view, this);
            case 102:
                return new TypingViewHolder(view, this);
            case 101:
                return new RecalledHolder(view, this);
            case 15:
                return new QuestionHolder(view, this);
            case 16:
                return new GuideViewHolder(view, this);
            case 17:
                return new LikeMessageHolder(view, this);
            case 18:
                return new TypingTextViewHolder(view, this);
            case 19:
                return new GiftSentViewHolder(view, this);
            case 20:
                return new GiftRecvViewHolder(view, this);
            case 21:
                return new ViewProfileHolder(view, this);
            case 22:
                return new PrivacyPicTipsViewHolder(view, this);
            case 23:
                return new PrivacyPicHolder(view, this);
            case 24:
                return new ReceivedPrivacyPicHolder(view, this);
            case 25:
                return new GiftRequestSentViewHolder(view, this);
            case 26:
                return new GiftRequestRecvViewHolder(view, this);
            case 27:
                return new AnchorCheckHolder(view, this);
            default:
                return new UnknownViewHolder(view, this);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header is bound with no message and only gets the conversation and the loading flag.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bind(null, position, conversation);
            headerViewHolder.setLoading(headerLoading);
        } else if (holder instanceof TypingViewHolder) {
            // Any TypingViewHolder is bound as the footer, with a blank message carrying only the
            // conversation avatar, even one created for a TYPING message inside the list.
            TypingViewHolder footerViewHolder = (TypingViewHolder) holder;
            ChatMessage userInfo = new ChatMessage();
            if (conversation != null) {
                userInfo.avater = conversation.getAvatar();
            }
            footerViewHolder.bind(userInfo, position, conversation);
            // The blank message has no time to show.
            footerViewHolder.timestampView.setVisibility(View.GONE);
            footerViewHolder.setTypingVisible(footerLoading);
        } else if (holder instanceof BaseMessageHolder) {
            // Recording the position after binding is what makes the message reachable by msgId
            // for updateStatus and findMessage.
            ChatMessage msg = getMessage(position);
            ((BaseMessageHolder) holder).bind(msg, position, conversation);
            ((BaseMessageHolder) holder).updateStatus(msg);
            messageIndex.put(msg.msgId, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Lets holders stop their work, such as the SVGA animations in the typing holders.
        if (holder instanceof BaseMessageHolder) {
            ((BaseMessageHolder) holder).onRecycle();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // One more than the list: the placeholder plus 3 messages gives size 4 and count 5, with
        // the header at 0, messages at 1 to 3 and the footer at 4. Before setMessages the count is
        // 1, the header alone.
        return messages != null ? 1 + messages.size() : 1;
    }

    public int getMessageCount() {
        // Includes the placeholder, so after setMessages it is one more than the real messages.
        return messages == null ? 0 : messages.size();
    }

    public ChatMessage getMessage(int position) {
        // Positions at or past the list size, such as the footer, give null; position must not be
        // negative.
        if (messages == null || position >= messages.size()) {
            return null;
        }
        return messages.get(position);
    }

    public void setMessages(List<ChatMessage> newMessages) {
        // Every stored position is stale after a reload, so the index is emptied along with the
        // list.
        messages.clear();
        messageIndex.clear();
        // placeholder occupying the header position
        messages.add(new ChatMessage());
        if (newMessages != null && newMessages.size() > 0) {
            messages.addAll(newMessages);
        }
        notifyDataSetChanged();
    }

    public void addHistory(List<ChatMessage> messages) {
        if (messages != null && messages.size() > 0) {
            // History goes after the placeholder, at index 1, so the header stays at position 0.
            this.messages.addAll(1, messages);
            // Every known position moves down by the number inserted: a message bound at 5 sits at
            // 25 after 20 history messages.
            for (Map.Entry<String, Integer> entry : messageIndex.entrySet()) {
                entry.setValue(entry.getValue() + messages.size());
            }
            notifyItemRangeInserted(1, messages.size());
        }
    }

    public void appendMessages(List<ChatMessage> newMessages) {
        // newMessages must not be null. With the placeholder, a list of 5 plus 2 new gives 7, so
        // the insert starts at 5, covers positions 5 and 6 and pushes the footer to 7.
        this.messages.addAll(newMessages);
        // This signals an insert over the new range. For example, with 10 messages
        // and 3 new, the range starts at 7.
        notifyItemRangeInserted(getMessageCount() - newMessages.size(), newMessages.size());
    }

    public void updateStatus(String msgId, ChatStatus status, boolean noticeAdapter) {
        // Only bound messages are in the index; the status is set on the in-memory message, and
        // the row is rebound only when noticeAdapter is true.
        Integer index = messageIndex.get(msgId);
        if (index != null) {
            ChatMessage message = getMessage(index);
            message.status = status;
            if (noticeAdapter) {
                notifyItemChanged(index);
            }
        } else {
            // the item has not been bound yet, retry shortly
            IMSApplication.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateStatus(msgId, status, noticeAdapter);
                }
            }, 20);
        }
    }

    public void setHeaderLoading(boolean loading) {
        this.headerLoading = loading;
        // Position 0 is always the header row.
        notifyItemChanged(0);
    }

    public void setFooterLoading(boolean loading) {
        this.footerLoading = loading;
        // The last position is always the footer row, so this rebinds it with the new flag.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setConversation(UserInfo conversation) {
        // A rejected value keeps the current conversation; otherwise every row rebinds, because
        // each holder receives it.
        if (StringUtils.isNotNull(conversation)) {
            this.conversation = conversation;
            notifyDataSetChanged();
        }
    }

    public boolean getHasMoreHistory() {
        return hasMoreHistory;
    }

    public void setHasMoreHistory(boolean hasMoreHistory) {
        this.hasMoreHistory = hasMoreHistory;
    }

    public ChatMessage findMessage(String msgId) {
        // As with updateStatus, only messages bound at least once are found, and there is no retry
        // here.
        Integer index = messageIndex.get(msgId);
        if (index != null) {
            return getMessage(index);
        }
        return null;
    }

    public ItemClickListener getItemClickCallback() {
        return itemClickCallback;
    }

    public void setItemClickCallback(ItemClickListener itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public ItemLongClickListener getItemLongClickCallback() {
        return itemLongClickCallback;
    }

    public void setItemLongClickCallback(ItemLongClickListener itemLongClickCallback) {
        this.itemLongClickCallback = itemLongClickCallback;
    }

    public GiftPanelListener getGiftCallback() {
        return giftCallback;
    }

    public void setGiftCallback(GiftPanelListener giftCallback) {
        this.giftCallback = giftCallback;
    }
}
