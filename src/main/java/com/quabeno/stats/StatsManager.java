/*
 * Appends app events as JSON lines to one log file in private storage, using a single shared
 * instance. init must come first, because it supplies the storage context and the debug flag. Each
 * record call builds a line, makes sure the directory exists, then appends or starts the file over
 * before writing. Every step that fails stops the call and is passed to reportError instead of
 * throwing. All public methods are synchronized on the instance, so lines from different threads
 * are written one after another.
 */
package com.quabeno.stats;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The app's own event log: each event is kept as one JSON line in files/stats/events.log under the
 * app's private storage. The log starts over once it passes {@link #MAX_LOG_BYTES}. Failures
 * (tracking before {@link #init}, a file that cannot be written) go to the error listener.
 */
public final class StatsManager {

    /** Told about each failure with a short message. */
    public interface ErrorListener {
        void onError(String message);
    }

    static final String LOG_FILE = "stats/events.log";
    /**
     * 512 * 1024 = 524288 bytes.
     */
    static final long MAX_LOG_BYTES = 512 * 1024;
    private static final String TAG = "StatsManager";
    private static final StatsManager INSTANCE = new StatsManager();

    private Context context;
    private boolean debug;
    private ErrorListener errorListener;

    private StatsManager() {
    }

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    /** Sets the storage to write to; debug also prints each event to the log. */
    public synchronized void init(Context context, boolean debug) {
        // Keeps the application context so that no shorter-lived context passed in is held for the
        // life of the process.
        this.context = context.getApplicationContext();
        this.debug = debug;
    }

    public synchronized void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    /** Appends one event of kind (for example "event" or "click") with its params (may be null). */
    public synchronized void record(String kind, String name, Map<String, ?> params) {
        // Without init there is no files directory, so the event is dropped and nothing is
        // written.
        if (context == null) {
            reportError("not initialised, dropped " + name);
            return;
        }
        String line;
        try {
            JSONObject event = new JSONObject();
            event.put("kind", kind);
            event.put("name", name);
            event.put("time", System.currentTimeMillis());
            JSONObject values = new JSONObject();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    // Every value is stored as its string form, so a null value becomes the text
                    // "null" and a number such as 3 becomes "3".
                    values.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            event.put("params", values);
            line = event.toString();
        } catch (JSONException e) {
            reportError("bad event " + name + ": " + e.getMessage());
            return;
        }
        File file = new File(context.getFilesDir(), LOG_FILE);
        File dir = file.getParentFile();
        // mkdirs is only tried when the directory is missing, and a false result from it ends the
        // call before any file is opened.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            reportError("cannot create " + dir);
            return;
        }
        // The size is checked before writing. A file of 524288 bytes or more is opened without
        // append and so truncated, and this line becomes its first. A missing file has length 0
        // and is appended to, so the file can end up one line past the limit.
        boolean append = file.length() < MAX_LOG_BYTES;
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            reportError("cannot write " + name + ": " + e.getMessage());
            return;
        }
        if (debug) {
            Log.d(TAG, line);
        }
    }

    /**
     * With no listener set, failures are silently ignored.
     */
    private void reportError(String message) {
        if (errorListener != null) {
            errorListener.onError(message);
        }
    }
}
