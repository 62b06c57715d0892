/*
 * Opens the single SQLite file that holds IM data and creates its four tables the first time. The
 * DAOs reach it through db().
 */
package com.cloud.im.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cloud.im.IMSApplication;

/**
 * The IM database: messages, conversations, chat peers and bonus task progress. Each row keeps its
 * object as JSON in "data", beside the columns that queries use.
 */
public class ImDbHelper extends SQLiteOpenHelper {

    /**
     * Rebuilt whenever the running application object changes, so a helper is never bound to an
     * earlier application.
     */
    private static ImDbHelper instance;

    private final IMSApplication app;

    private ImDbHelper(IMSApplication app) {
        super(app, "im.db", null, 1);
        this.app = app;
    }

    /** The database of the running application. */
    public static synchronized SQLiteDatabase db() {
        if (instance == null || instance.app != IMSApplication.getInstance()) {
            instance = new ImDbHelper(IMSApplication.getInstance());
        }
        // getWritableDatabase creates or opens the file on demand and runs onCreate when the file
        // is new.
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (msg_id TEXT PRIMARY KEY, conv_id INTEGER, direction INTEGER, msg_type INTEGER,"
                + " status INTEGER, timestamp INTEGER, data TEXT)");
        // Serves the conversation history queries, which filter on conv_id and order by timestamp.
        db.execSQL("CREATE INDEX message_conv ON message (conv_id, timestamp)");
        db.execSQL("CREATE TABLE conversation (conv_id INTEGER PRIMARY KEY, unread INTEGER, time INTEGER, data TEXT)");
        db.execSQL("CREATE TABLE user (uin INTEGER PRIMARY KEY, type INTEGER, data TEXT)");
        db.execSQL("CREATE TABLE task_progress (conv_id INTEGER PRIMARY KEY, data TEXT)");
    }

    /**
     * With the version fixed at 1, this never runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
