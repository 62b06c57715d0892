/*
 * Shows an ad slot above a RecyclerView of stored conversations. Every reload queries the store on
 * a background thread and hands the list back to the main thread. show then drops removed rows,
 * applies session pin choices and sorts. Pin and removal choices live in static collections,
 * shared by all instances until the process ends, and are laid over each fresh query. The IM
 * core's update callback, registered only while attached, and the public update methods all lead
 * back to reload. One row menu at a time is tracked, and it is closed whenever the rows change.
 */
package com.cloud.im.ui.widget.conversion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ChatListener;
import com.cloud.im.MessageManager;
import com.cloud.im.db.dao.ConversationDao;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.ui.util.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The conversation list: an ad slot on top, then the stored conversations, pinned ones first and
 * then the newest, read again whenever they change. A long press opens the row's menu (pin,
 * delete) until the next tap. Pins and removals made here hold for the app's session (the
 * conversation store keeps no pin or removal written from here); a removed conversation comes back
 * with its next message.
 */
public class IMConversationList extends LinearLayout {

    /**
     * Explicit pin choices made in this session. They override the stored top flag in show, and
     * setTop keeps each id in at most one of the two sets.
     */
    private static final Set<Long> PINNED = new HashSet<>();
    private static final Set<Long> UNPINNED = new HashSet<>();
    /** Removed conversations and the time of their last message then: a newer message shows it again. */
    private static final Map<Long, Long> REMOVED = new HashMap<>();

    /**
     * Query results come from a background thread and are posted here, because the adapter must
     * only be touched on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout adLayout;
    private final ProgressBar adLoading;
    private final RecyclerView recyclerView;
    private final ConversationAdapter adapter = new ConversationAdapter();
    /**
     * The one row menu currently visible; dismissPopup hides it and clears the reference.
     */
    private View openMenu;
    /** Reads the list again for each conversation the IM core updates while the list is shown. */
    private final ChatListener chatListener = new ChatListener() {
        // Incoming messages are ignored here; only conversation updates trigger a reload.
        @Override
        public void onMessagesReceived(List<ChatMessage> messages) {
        }

        @Override
        public void onMessageUpdated(NewMessage conversation) {
            reload();
        }
    };

    public IMConversationList(Context context) {
        this(context, null);
    }

    public IMConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        adLayout = new FrameLayout(context);
        adLayout.setVisibility(GONE);
        addView(adLayout, new LayoutParams(-1, -2));
        adLoading = new ProgressBar(context);
        adLoading.setVisibility(GONE);
        adLayout.addView(adLoading, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off, so the RecyclerView does not take part in a nested-scroll
        // parent's gestures.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(-1, -2));
        // Only the long click is handled inside this view; plain item clicks go to whatever
        // setItemClickCallback supplies.
        adapter.setItemLongClickListener(this::onItemLongClick);
    }

    public void setItemClickCallback(ConversationAdapter.ItemClickCallback callback) {
        adapter.setItemClickListener(callback);
    }

    /**
     * Any open menu is closed first, so at most one is visible. No menu opens when the row has no
     * laid-out holder or is an UnknownConversationHolder.
     */
    private void onItemLongClick(View view, String action, NewMessage item, int position) {
        dismissPopup();
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof ConversationHolder) {
            openMenu = ((ConversationHolder) holder).menuLayout;
            openMenu.setVisibility(VISIBLE);
        }
    }

    public boolean isPopupShowing() {
        return openMenu != null && openMenu.getVisibility() == VISIBLE;
    }

    public void dismissPopup() {
        if (openMenu != null) {
            openMenu.setVisibility(GONE);
            openMenu = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered only while the view is attached, so hidden lists don't
        // reload. Reloading here picks up changes made while detached.
        MessageManager.getInstance().addChatListener(chatListener);
        reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MessageManager.getInstance().removeChatListener(chatListener);
    }

    /** Marks every conversation read (the "mark all as read" action), then reads the list again. */
    public void resume() {
        dismissPopup();
        // Database work runs off the main thread, with one update per conversation that has unread
        // messages. The reload is posted once the loop ends, and then queries again on the
        // background thread.
        BackgroundExecutor.getInstance().execute(() -> {
            for (NewMessage m : ConversationDao.getInstance().queryConversations(0)) {
                if (m.unreadCount > 0) {
                    ConversationDao.getInstance().updateUnreadCount(m.conversationId, 0);
                }
            }
            main.post(this::reload);
        });
    }

    /** The stored conversations were cleared (all, or the old ones): the list is read again. */
    public void pause() {
        dismissPopup();
        reload();
    }

    /** A conversation changed (a message came or went): the list is read again. */
    public void onConversationUpdated(long convId) {
        reload();
    }

    public void pinItem(NewMessage item) {
        setTop(item, true);
    }

    public void unpinItem(NewMessage item) {
        setTop(item, false);
    }

    public void removeItem(NewMessage item) {
        dismissPopup();
        // Saves the conversation's latest message time at removal. show hides it while its stored
        // time is not newer: removed at 1000, it stays hidden at 1000 and shows again at 1200.
        // Entries are never cleared; removing it again overwrites the time.
        REMOVED.put(item.conversationId, item.time);
        List<NewMessage> list = new ArrayList<>(adapter.getItems());
        list.remove(item);
        adapter.setItems(list);
    }

    private void setTop(NewMessage item, boolean top) {
        dismissPopup();
        // The flag is changed on the adapter's own object, so the sort below sees it at once. The
        // sets keep the choice across later reloads.
        item.top = top;
        (top ? PINNED : UNPINNED).add(item.conversationId);
        (top ? UNPINNED : PINNED).remove(item.conversationId);
        List<NewMessage> list = new ArrayList<>(adapter.getItems());
        sort(list);
        adapter.setItems(list);
    }

    public ViewGroup getAdLayout() {
        return adLayout;
    }

    /**
     * Clearing the slot also removes the spinner, so it is added back. The ad goes in at index 0
     * so the spinner, a later child, draws on top of it. A view that still has a parent cannot be
     * added again, hence the detach first.
     */
    public void setAdView(View adView) {
        adLayout.removeAllViews();
        adLayout.addView(adLoading);
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adLayout.addView(adView, 0);
        adLayout.setVisibility(VISIBLE);
    }

    /**
     * Hiding the spinner leaves the slot visible, so an ad already shown stays.
     */
    public void setAdLoading(boolean loading) {
        adLoading.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            adLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * The argument to queryConversations is passed through as is; only the result's handling is
     * decided here.
     */
    private void reload() {
        BackgroundExecutor.getInstance().execute(() -> {
            List<NewMessage> list = ConversationDao.getInstance().queryConversations(0);
            main.post(() -> show(list));
        });
    }

    /**
     * Rows removed in this session, with no newer message since, are dropped. Rows with a session
     * pin choice take it. Others keep the top flag from the store.
     */
    private void show(List<NewMessage> list) {
        for (Iterator<NewMessage> it = list.iterator(); it.hasNext(); ) {
            NewMessage m = it.next();
            Long removedAt = REMOVED.get(m.conversationId);
            if (removedAt != null && m.time <= removedAt) {
                it.remove();
            } else if (PINNED.contains(m.conversationId) || UNPINNED.contains(m.conversationId)) {
                m.top = PINNED.contains(m.conversationId);
            }
        }
        sort(list);
        // Rows are about to be rebound, so a menu opened on an old row is closed.
        dismissPopup();
        adapter.setItems(list);
    }

    private static void sort(List<NewMessage> list) {
        // Pinned rows come first, then newest time first within each group. Example: A pinned at
        // 5, B at 9 and C at 7 sort as A, B, C.
        java.util.Collections.sort(list, (a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.time, a.time));
    }
}
