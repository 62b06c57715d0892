/*
 * Holds no threads of its own. execute hands every task to the singleton of
 * com.cloud.im.ui.executor.BackgroundExecutor, which decides where and when it runs.
 */
package com.cloud.im.ui.util;

/**
 * Background work of the IM lists (loading messages, contacts); it shares the IM background
 * thread of {@link com.cloud.im.ui.executor.BackgroundExecutor}.
 */
public class BackgroundExecutor {

    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        com.cloud.im.ui.executor.BackgroundExecutor.getInstance().execute(task);
    }
}
