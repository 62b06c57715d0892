/*
 * Writes a TaskProgress as JSON keyed by its convId. Saving again for the same conversation
 * replaces the earlier progress.
 */
package com.cloud.im.db.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.cloud.im.core.ImJson;
import com.cloud.im.db.ImDbHelper;
import com.cloud.im.model.task.TaskProgress;

/**
 * Stored bonus task progress, one per conversation.
 */
public class TaskProgressDao {

    private static final TaskProgressDao INSTANCE = new TaskProgressDao();

    public static TaskProgressDao getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing in this class reads the row back.
     */
    public synchronized void save(TaskProgress progress) {
        ContentValues values = new ContentValues();
        values.put("conv_id", progress.convId);
        values.put("data", ImJson.GSON.toJson(progress));
        ImDbHelper.db().insertWithOnConflict("task_progress", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
