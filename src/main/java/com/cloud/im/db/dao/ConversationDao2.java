/*
 * Stores chat peers as UserInfo JSON keyed by uin. The type is kept as its own column so peers can
 * be listed by type.
 */
package com.cloud.im.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cloud.im.core.ImJson;
import com.cloud.im.db.ImDbHelper;
import com.cloud.im.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored chat peers, by uin.
 */
public class ConversationDao2 {

    private static final ConversationDao2 INSTANCE = new ConversationDao2();

    public static ConversationDao2 getInstance() {
        return INSTANCE;
    }

    public synchronized void saveUser(UserInfo user) {
        // A null user or a userId of 0 is skipped, so 0 is never stored as a key.
        if (user == null || user.getUserId() == 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("uin", user.getUserId());
        values.put("type", user.getType());
        values.put("data", ImJson.GSON.toJson(user));
        // REPLACE makes saving an existing uin overwrite the row, so saveUser and update both
        // insert or replace.
        ImDbHelper.db().insertWithOnConflict("user", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * This method holds no lock itself but delegates to the locked saveUser.
     */
    public void update(UserInfo user) {
        saveUser(user);
    }

    /** The stored user, or null. */
    public synchronized UserInfo queryUser(long uin) {
        List<UserInfo> list = query("uin = ?", new String[]{String.valueOf(uin)});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Returns the same result as queryUser.
     */
    public UserInfo getUserInfo(long uin) {
        return queryUser(uin);
    }

    public synchronized List<UserInfo> getListByType(int type) {
        // The order is unspecified, because the query has no ORDER BY.
        return query("type = ?", new String[]{String.valueOf(type)});
    }

    private List<UserInfo> query(String where, String[] args) {
        List<UserInfo> list = new ArrayList<>();
        try (Cursor c = ImDbHelper.db().query("user", new String[]{"data"}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                list.add(ImJson.GSON.fromJson(c.getString(0), UserInfo.class));
            }
        }
        return list;
    }
}
