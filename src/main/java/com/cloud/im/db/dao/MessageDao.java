/*
 * Stores each ChatMessage as one row keyed by msgId. Conversation, direction, type, status and
 * time are copied into columns so queries can filter and sort on them. The full message stays as
 * JSON in data, and that JSON is what every read returns. Each change is a read-modify-write: find
 * the row, change the object, then update replaces the row. Every public method except the
 * delegating wrappers locks the shared instance, so these sequences don't interleave.
 */
package com.cloud.im.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cloud.im.core.ImJson;
import com.cloud.im.db.ImDbHelper;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stored chat messages, by conversation and time.
 */
public class MessageDao {

    /** Messages per page of a conversation's history. */
    private static final int PAGE = 20;

    private static final MessageDao INSTANCE = new MessageDao();

    public static MessageDao getInstance() {
        return INSTANCE;
    }

    /** Stores the message, replacing the stored one with its id. */
    public synchronized void update(ChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("msg_id", message.msgId);
        values.put("conv_id", message.convId);
        // A null direction, type or status is stored as 0 in its column, while the JSON still
        // holds the null.
        values.put("direction", message.direction == null ? 0 : message.direction.value());
        values.put("msg_type", message.msgType == null ? 0 : message.msgType.value());
        values.put("status", message.status == null ? 0 : message.status.value());
        values.put("timestamp", message.timestamp);
        // ImJson.toJson tags the extension with "@t", so it reads back as its own class.
        values.put("data", ImJson.toJson(message).toString());
        // REPLACE on msg_id means storing a message again overwrites its earlier row.
        ImDbHelper.db().insertWithOnConflict("message", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Does the same write as update: the whole message is stored again.
     */
    public void updateMessage(ChatMessage message) {
        update(message);
    }

    /**
     * Does the same write as update; a translation is saved by rewriting the whole message.
     */
    public void updateTranslation(ChatMessage message) {
        update(message);
    }

    public synchronized ChatMessage find(String msgId) {
        List<ChatMessage> list = query("msg_id = ?", new String[]{msgId}, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Sets the status of a message; with convId -1 wherever it is, else only in that
     * conversation. Returns the message, or null if none was changed.
     */
    public synchronized ChatMessage updateStatus(String msgId, long convId, ChatStatus status) {
        ChatMessage message = find(msgId);
        // For example, convId 7 with the message stored under 9 returns null and changes nothing.
        if (message == null || (convId != -1 && message.convId != convId)) {
            return null;
        }
        message.status = status;
        update(message);
        return message;
    }

    public synchronized void clearTyping(String msgId) {
        ChatMessage message = find(msgId);
        if (message != null) {
            message.typing = false;
            message.typingTime = 0;
            update(message);
        }
    }

    public synchronized void markRecalled(String msgId) {
        ChatMessage message = find(msgId);
        if (message != null) {
            // The message keeps its place and other fields but becomes a recall, with its ttl
            // cleared.
            message.msgType = ChatType.RECALL;
            message.ttl = 0;
            update(message);
        }
    }

    /** A page of the conversation, oldest first: the newest messages before start (0: the newest). */
    public synchronized List<ChatMessage> queryMessages(long convId, long start) {
        // Rows are fetched newest first with PAGE as the limit, so the page holds the 20 messages
        // just before start.
        List<ChatMessage> list = start > 0
                ? query("conv_id = ? AND timestamp < ?", new String[]{String.valueOf(convId), String.valueOf(start)}, "timestamp DESC", String.valueOf(PAGE))
                : query("conv_id = ?", new String[]{String.valueOf(convId)}, "timestamp DESC", String.valueOf(PAGE));
        // The list is reversed so callers get the page oldest first.
        Collections.reverse(list);
        return list;
    }

    /** Messages of the conversation in this direction, of these types, between from and to (ms). */
    public synchronized List<ChatMessage> queryMessages(long convId, ChatDirection direction, ChatType[] types, long from, long to) {
        List<ChatMessage> result = new ArrayList<>();
        // Runs one query per type, each sorted by time, so the combined list is grouped by type
        // and is not in time order overall. An empty types array gives an empty list.
        for (ChatType type : types) {
            // BETWEEN includes both from and to.
            result.addAll(query("conv_id = ? AND direction = ? AND msg_type = ? AND timestamp BETWEEN ? AND ?",
                    new String[]{String.valueOf(convId), String.valueOf(direction.value()), String.valueOf(type.value()),
                            String.valueOf(from), String.valueOf(to)}, "timestamp", null));
        }
        return result;
    }

    public synchronized ChatMessage queryLastMessage(long convId, ChatDirection direction, ChatType type) {
        List<ChatMessage> list = query("conv_id = ? AND direction = ? AND msg_type = ?",
                new String[]{String.valueOf(convId), String.valueOf(direction.value()), String.valueOf(type.value())}, "timestamp DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized ChatMessage findLastMessage(long convId) {
        List<ChatMessage> list = query("conv_id = ?", new String[]{String.valueOf(convId)}, "timestamp DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** The newest received message, unless it is a gift whose effect was already shown. */
    public synchronized ChatMessage findRecentMessage(long convId) {
        // Only the single newest received message is checked; an older message is never returned,
        // even when the newest is a gift already shown.
        List<ChatMessage> list = query("conv_id = ? AND direction = ?",
                new String[]{String.valueOf(convId), String.valueOf(ChatDirection.RECV.value())}, "timestamp DESC", "1");
        if (list.isEmpty()) {
            return null;
        }
        ChatMessage message = list.get(0);
        if (message.extensionData instanceof MsgGiftEntity && ((MsgGiftEntity) message.extensionData).isDynamicShowed) {
            return null;
        }
        return message;
    }

    /** The pictures of the conversation, oldest first. */
    public synchronized List<MsgPictureEntity> queryPictures(long convId) {
        List<MsgPictureEntity> pictures = new ArrayList<>();
        for (ChatMessage message : query("conv_id = ? AND msg_type = ?",
                new String[]{String.valueOf(convId), String.valueOf(ChatType.IMAGE.value())}, "timestamp", null)) {
            // Image rows whose extension did not read back as a picture are skipped.
            if (message.extensionData instanceof MsgPictureEntity) {
                pictures.add((MsgPictureEntity) message.extensionData);
            }
        }
        return pictures;
    }

    /** Received messages of the conversation still unread. */
    public synchronized List<ChatMessage> queryUnread(long convId) {
        // Matches on the status column, so the result reflects the status last written by update.
        return query("conv_id = ? AND status = ?",
                new String[]{String.valueOf(convId), String.valueOf(ChatStatus.RECV_UNREADED.value())}, "timestamp", null);
    }

    public synchronized void deleteConversation(long convId) {
        // Removes only the messages; the conversation row stays.
        ImDbHelper.db().delete("message", "conv_id = ?", new String[]{String.valueOf(convId)});
    }

    private List<ChatMessage> query(String where, String[] args, String order, String limit) {
        List<ChatMessage> list = new ArrayList<>();
        // The limit is passed as text, and null means no limit.
        try (Cursor c = ImDbHelper.db().query("message", new String[]{"data"}, where, args, null, null, order, limit)) {
            while (c.moveToNext()) {
                list.add(ImJson.GSON.fromJson(c.getString(0), ChatMessage.class));
            }
        }
        return list;
    }
}
