/*
 * translate never calls onSuccess. It posts onFailure to the main thread with "empty text" for
 * null or empty text, or otherwise with a message naming the language. A null callback makes the
 * call do nothing.
 */
package com.cloud.im.ui.translate;

import android.os.Handler;
import android.os.Looper;

/**
 * The on-device first try at translating a chat message. This build has no on-device translator,
 * so every request fails (on the main thread) and the caller goes on to the server translation.
 */
public class TranslateHelper {

    public interface Callback {
        void onSuccess(String result);

        void onFailure(String error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void translate(String language, String text, Callback callback) {
        if (callback == null) {
            return;
        }
        String error = text == null || text.isEmpty() ? "empty text" : "no on-device translator for " + language;
        // Posted rather than called directly, so the failure always arrives after translate has
        // returned.
        MAIN.post(() -> callback.onFailure(error));
    }
}
