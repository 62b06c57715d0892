/*
 * Keeps one conversation row per peer id. The row holds the NewMessage JSON, plus unread and time
 * columns used for filtering and for the total. save merges an incoming ChatMessage into the
 * stored conversation: it takes the name and avatar from ConversationDao2 and the preview text
 * from MessageManager, then rewrites the whole row. The unread column is authoritative, because
 * query overwrites the count parsed from JSON with it. Every public method locks the one instance.
 */
package com.cloud.im.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cloud.im.MessageManager;
import com.cloud.im.core.ImJson;
import com.cloud.im.db.ImDbHelper;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.NewMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored conversations: the peer, the last message's text and time, the unread count and the pin.
 */
public class ConversationDao {

    private static final ConversationDao INSTANCE = new ConversationDao();

    public static ConversationDao getInstance() {
        return INSTANCE;
    }

    /** The stored conversation of the message, or null. */
    public synchronized NewMessage getConversation(ChatMessage message) {
        return find(message.convId);
    }

    public synchronized NewMessage find(long convId) {
        List<NewMessage> list = query("conv_id = ?", new String[]{String.valueOf(convId)});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Makes the message the last one of its conversation, keeping the unread count and pin, and
     * stores it. Returns the conversation.
     */
    public synchronized NewMessage buildNewMessage(ChatMessage message) {
        return save(message, 0);
    }

    /** As buildNewMessage, and adds to the unread count. */
    public synchronized NewMessage save(ChatMessage message, int addUnread) {
        NewMessage conv = find(message.convId);
        if (conv == null) {
            // A new conversation uses convId for its conversation, target and user ids alike.
            conv = new NewMessage();
            conv.conversationId = message.convId;
            conv.targetId = message.convId;
            conv.userId = message.convId;
        }
        UserInfo user = ConversationDao2.getInstance().queryUser(message.convId);
        // With no stored peer, a new conversation has no name or avatar, and an existing one keeps
        // its old ones.
        if (user != null) {
            conv.name = user.getNickname();
            conv.nickName = user.getNickname();
            conv.avatar = user.getAvatar();
            conv.avatarUrl = user.getAvatar();
        }
        conv.desc = MessageManager.getInstance().describe(message);
        conv.time = message.timestamp;
        // For example, a stored unread count of 3 with addUnread 2 writes 5; buildNewMessage
        // passes 0, so the count is kept.
        conv.unreadCount += addUnread;
        write(conv);
        return conv;
    }

    public synchronized void updateUnreadCount(long convId, int count) {
        NewMessage conv = find(convId);
        if (conv != null) {
            conv.unreadCount = count;
            write(conv);
        }
    }

    /** Conversations with a message after since (ms), pinned ones first, then the newest. */
    public synchronized List<NewMessage> queryConversations(long since) {
        List<NewMessage> list = query("time >= ?", new String[]{String.valueOf(since)});
        // Pinned conversations come first, then newest first within each group: unpinned times 5
        // and 9 sort as 9, 5.
        java.util.Collections.sort(list, (a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.time, a.time));
        return list;
    }

    public synchronized int getUnreadCount() {
        // TOTAL gives 0.0 rather than NULL on an empty table, so the result is always a number;
        // getInt truncates it.
        try (Cursor c = ImDbHelper.db().rawQuery("SELECT TOTAL(unread) FROM conversation", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** Removes every conversation and its messages. */
    public synchronized void deleteAll() {
        ImDbHelper.db().delete("conversation", null, null);
        ImDbHelper.db().delete("message", null, null);
    }

    /** Removes the conversations whose last message is older than ageMillis, with their messages. */
    public synchronized void deleteOlderThan(long ageMillis) {
        // For example, an ageMillis of one day selects conversations whose last message is more
        // than a day old.
        long limit = System.currentTimeMillis() - ageMillis;
        for (NewMessage conv : query("time < ?", new String[]{String.valueOf(limit)})) {
            // Each old conversation's messages are removed first, then its row is removed with the
            // same cutoff.
            MessageDao.getInstance().deleteConversation(conv.conversationId);
        }
        ImDbHelper.db().delete("conversation", "time < ?", new String[]{String.valueOf(limit)});
    }

    private void write(NewMessage conv) {
        ContentValues values = new ContentValues();
        values.put("conv_id", conv.conversationId);
        values.put("unread", conv.unreadCount);
        values.put("time", conv.time);
        values.put("data", ImJson.GSON.toJson(conv));
        // REPLACE on conv_id overwrites the whole row, so conv must be complete before it is
        // written.
        ImDbHelper.db().insertWithOnConflict("conversation", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private List<NewMessage> query(String where, String[] args) {
        List<NewMessage> list = new ArrayList<>();
        try (Cursor c = ImDbHelper.db().query("conversation", new String[]{"data", "unread"}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                NewMessage conv = ImJson.GSON.fromJson(c.getString(0), NewMessage.class);
                conv.unreadCount = c.getInt(1);
                list.add(conv);
            }
        }
        return list;
    }
}
