package com.cloud.im.ui.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, one task after another, on a single background thread.
 */
public class BackgroundExecutor {

    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "im-background");
        thread.setDaemon(true);
        return thread;
    });

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
