/*
 * Shows one conversation's messages in a RecyclerView and keeps it in step with MessageManager.
 * bind creates a fresh MessageAdapter and loads the first page on BackgroundExecutor. Scrolling to
 * the top pages in older history through the same loadMessages path, and each result is applied to
 * the adapter on the application handler. As a registered ChatListener and MessageStatusListener
 * it appends incoming messages for the current conversation, forwards status changes, and drives a
 * typing footer with a one-second poll on its own handler. handleQuestion hands the first
 * unanswered question to the IMInputView, and most public methods use adapter without a null
 * check, so they need bind to have run first.
 */
package com.cloud.im.ui.widget.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ChatListener;
import com.cloud.im.IMSApplication;
import com.cloud.im.MessageManager;
import com.cloud.im.MessageStatusListener;
import com.cloud.im.db.dao.ConversationDao;
import com.cloud.im.db.dao.ConversationDao2;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.util.StringUtils;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.model.newmsg.QuestionExtension;
import com.cloud.im.ui.R;
import com.cloud.im.ui.util.BackgroundExecutor;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.input.InputCallbacks.GiftPanelListener;

import java.util.List;

public class IMMessageList extends RelativeLayout implements ChatListener, MessageStatusListener {
    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    /**
     * Conversation on screen; it is passed to queryMessages and matched against the fromId or
     * convId of incoming batches.
     */
    private long convId;
    private IMInputView inputView;
    /**
     * Picks the COMMON input mode after the first load instead of blocking by the last message's
     * direction, and is copied into the adapter's hasMoreHistory.
     */
    private boolean vip;

    /**
     * loadingMore holds back a second page request until the current one is applied; noMoreData
     * stops paging once a page comes back with fewer than 20 messages, and bind does not reset
     * either flag.
     */
    private boolean loadingMore;
    private boolean noMoreData;
    /**
     * Built in initView without an explicit Looper, so it runs on the looper of the thread that
     * creates the view; it carries the typing poll and the delayed question runnables.
     */
    private Handler handler;
    // The typing poll's own message code, so removing it leaves posted runnables (code 0) queued.
    private static final int TYPING_POLL = 1;
    /**
     * 0 means the footer is hidden and no poll is running; otherwise it is the wall-clock time in
     * ms after which the poll hides the footer.
     */
    private long typingExpireTime;

    public IMMessageList(Context context) {
        super(context);
        initView(context);
    }

    public IMMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IMMessageList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("HandlerLeak")
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.im_message_list, this);
        recyclerView = findViewById(R.id.recycleView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // No paging while a page is in flight or after the last short page.
                if (loadingMore || noMoreData) return;

                // Position of the first fully visible row; 0 is the header row, so reaching it
                // means the list is scrolled to the top.
                int findFirstItem = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    findFirstItem = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    findFirstItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                }
                // Paging starts only when scrolling stops at the top, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && findFirstItem == 0) {
                    // The count includes the placeholder at index 0, so it is above zero once
                    // setMessages has run.
                    if (adapter.getMessageCount() > 0) {
                        loadingMore = true;
                        // Index 1 is the oldest loaded message, because index 0 holds the header
                        // placeholder; its timestamp is the cursor for the next older page.
                        ChatMessage message = adapter.getMessage(1);
                        if (message != null) {
                            loadMessages(message.timestamp, vip);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // Registration happens once, at construction, and is undone only in onDetachedFromWindow;
        // attaching the same view again does not register it again.
        MessageManager.getInstance().addChatListener((ChatListener) this);
        MessageManager.getInstance().addStatusListener((MessageStatusListener) this);

        // hides the typing footer once the typing state has expired
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Example: typing events at t=0 and t=800 push expiry to 1800, the poll at 1000
                // finds it live and re-posts, and the poll at 2000 sees it passed and hides the
                // footer.
                if (System.currentTimeMillis() - typingExpireTime > 0) {
                    // Back to 0 so the next onTyping shows the footer and starts a new poll.
                    typingExpireTime = 0;
                    adapter.setFooterLoading(false);
                    handler.removeMessages(TYPING_POLL);
                } else {
                    handler.sendEmptyMessageDelayed(TYPING_POLL, 1000);
                }
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MessageManager.getInstance().removeChatListener((ChatListener) this);
        MessageManager.getInstance().removeStatusListener((MessageStatusListener) this);
        // -1 clears the current conversation in MessageManager, undoing what bind set.
        MessageManager.getInstance().setCurrentConvId(-1);
        // Null removes the typing poll and every posted question runnable, so none of them run
        // against a detached view.
        handler.removeCallbacksAndMessages(null);
    }

    public void bind(long convId, UserInfo conversation, IMInputView inputView, boolean vip) {
        // Tells MessageManager which conversation is on screen; detaching resets it to -1.
        MessageManager.getInstance().setCurrentConvId(convId);
        this.convId = convId;
        this.inputView = inputView;
        this.vip = vip;

        // Stored user info wins; the caller's conversation is used only when the DAO has none for
        // this convId.
        UserInfo userInfo = ConversationDao2.getInstance().getUserInfo(convId);
        if (userInfo == null) {
            userInfo = conversation;
        }
        // The adapter must exist and be attached before loadMessages, which calls
        // adapter.setHeaderLoading at once.
        adapter = new MessageAdapter(getContext(), userInfo);
        adapter.setHasMoreHistory(vip);
        recyclerView.setAdapter(adapter);
        loadMessages(0, vip);
    }

    // list中加入上屏消息
    private void loadMessages(long start, boolean vip) {
        // start is 0 for the first page, otherwise the timestamp of the oldest loaded message; the
        // header spinner stays on until the posted result is applied.
        adapter.setHeaderLoading(true);

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on BackgroundExecutor; start and messages are captured by both runnables.
                List<ChatMessage> messages = MessageDao.getInstance().queryMessages(convId, start);
                for (ChatMessage message : messages) {
                    // A message still marked SENDING when loaded is shown as failed; only the
                    // in-memory copies in this list are changed here.
                    if (message.status == ChatStatus.SENDING) {
                        message.status = ChatStatus.SEND_FAIL;
                    }
                }

                // Only the first page passes its last message, built into a NewMessage, to the
                // conversation callback; history pages do not.
                if (start == 0) {
                    ChatMessage latestMessage;
                    if (StringUtils.isNotEmpty(messages)) {
                        latestMessage = messages.get(messages.size() - 1);
                    } else {
                        latestMessage = null;
                    }
                    if (latestMessage != null) {
                        NewMessage newMessage = ConversationDao.getInstance().buildNewMessage(latestMessage);
                        if (newMessage != null) {
                            MessageManager.getInstance().getConversationCallback().onConversationChanged(newMessage);
                        }
                    }
                }

                // Adapter and inputView are changed only inside this posted runnable, on the
                // application handler's thread.
                IMSApplication.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setHeaderLoading(false);
                        if (start == 0) {
                            adapter.setMessages(messages);
                            // A handled question does its own scrolling and answer setup, so the
                            // bottom scroll and input mode change are skipped.
                            if (!handleQuestion(messages)) {
                                scrollToBottom();
                                ChatMessage latestMessage;
                                // For non-VIP the last message's direction decides setBlock, and
                                // an empty conversation counts as RECV.
                                if (vip) {
                                    inputView.setInputType(IMInputView.IMInputType.COMMON);
                                } else {
                                    if (StringUtils.isNotEmpty(messages)) {
                                        latestMessage = messages.get(messages.size() - 1);
                                        inputView.setBlock(latestMessage.direction);
                                    } else {
                                        inputView.setBlock(ChatDirection.RECV);
                                    }
                                }
                            }
                        } else {
                            // Older pages go after the header placeholder via addHistory, which
                            // also shifts the msgId index.
                            adapter.addHistory(messages);
                        }

                        // Example: a page of 12 sets noMoreData, so scrolling to the top loads
                        // nothing more; a page of exactly 20 leaves paging on.
                        loadingMore = false;
                        if (messages.size() < 20) {
                            noMoreData = true;
                        }
                    }
                });
            }
        });
    }

    //收到消息回调
    @Override
    public void onMessagesReceived(List<ChatMessage> messages) {
        // Ignored until bind has created the adapter.
        if (adapter == null) {
            return;
        }

        if (StringUtils.isNotEmpty(messages)) {
            // Only the first message of the batch is checked; when it matches by sender or
            // conversation the whole batch is appended.
            if (messages.get(0).fromId == convId || messages.get(0).convId == convId) {
                // An arriving message hides the typing footer; typingExpireTime is left as is, so
                // the running poll still ends by itself.
                adapter.setFooterLoading(false);
                adapter.appendMessages(messages);
                scrollToBottom();
                handleQuestion(messages);
            }
        }
    }

    private boolean handleQuestion(List<ChatMessage> messages) {
        // Scans in list order and acts only on the first QUESTION with an unanswered
        // QuestionExtension, returning true as soon as one is found, even when the answer panel is
        // deferred.
        for (int i = 0; i < messages.size(); i++) {
            final ChatMessage message = messages.get(i);
            if (message.msgType == ChatType.QUESTION) { // 显示答题
                if (message.extensionData instanceof QuestionExtension) {
                    final QuestionExtension question = (QuestionExtension) message.extensionData;
                    if (question.isAnswered) {
                        continue;
                    }
                    final int position = i;
                    // A typing question waits its typingTime plus 50 ms before the answer panel
                    // opens; the runnable goes on handler, so detaching cancels it.
                    if (message.typing && message.typingTime > 0) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                inputView.setAnswerData(message, question.questionId, question.answerList);
                                // position is only the fallback; the real adapter position is
                                // looked up when the runnable runs.
                                scrollToPosition(positionOf(message, position));
                            }
                        }, message.typingTime + 50);
                    } else {
                        inputView.setAnswerData(message, question.questionId, question.answerList);
                        scrollToPosition(positionOf(message, i));
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private int positionOf(ChatMessage message, int fallback) {
        // Searches the adapter by identity from the end, because a list index differs from the
        // adapter position: after setMessages the placeholder shifts every message by one, so list
        // index 2 sits at adapter index 3. The fallback is used only when the object is not in the
        // adapter.
        for (int j = adapter.getMessageCount() - 1; j >= 0; j--) {
            if (adapter.getMessage(j) == message) {
                return j;
            }
        }
        return fallback;
    }


    public void scrollToBottom() {
        // getItemCount minus one is the typing footer row, so this scrolls past the last message
        // to the footer.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void updateConversation(UserInfo conversation) {
        // Needs bind first; the adapter ignores a value that StringUtils.isNotNull rejects.
        adapter.setConversation(conversation);
    }

    //更新item状态
    @Override
    public void updateStatus(String msgId, ChatStatus status, boolean noticeAdapter) {
        if (adapter != null) {
            adapter.updateStatus(msgId, status, noticeAdapter);
        }
    }

    @Override
    public void onTyping() {
        // Only the first event of a run shows the footer and starts the poll; later events while
        // it shows just push the expiry.
        if (adapter != null && typingExpireTime == 0) {
            adapter.setFooterLoading(true);
            scrollToBottom();
            handler.sendEmptyMessageDelayed(TYPING_POLL, 1000);
        }
        // Each event keeps the footer for one more second from now.
        typingExpireTime = System.currentTimeMillis() + 1000;
    }


    public void refreshItem(int position) {
        // The bounds use the full item count, so the header and footer rows can be refreshed too.
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);//刷新消息
        }
    }

    public void setVip(boolean vip) {
        // Changes only the flag and the adapter's state; loaded messages and the input mode are
        // not redone.
        this.vip = vip;
        adapter.setHasMoreHistory(vip);
    }

    public ChatMessage findMessage(String msgId) {
        // Finds only messages the adapter has bound at least once.
        return adapter.findMessage(msgId);
    }

    public void setItemClickCallback(ItemClickListener clickCallback) {
        // These setters need bind to have created the adapter, and a later bind makes a new
        // adapter without them.
        adapter.setItemClickCallback(clickCallback);
    }

    public void setItemLongClickCallback(ItemLongClickListener longClickCallback) {
        adapter.setItemLongClickCallback(longClickCallback);
    }

    public void setGiftCallback(GiftPanelListener giftCallback) {
        adapter.setGiftCallback(giftCallback);
    }
}
