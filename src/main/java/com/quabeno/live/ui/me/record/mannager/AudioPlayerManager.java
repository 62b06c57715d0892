/*
 * Plays one audio clip at a time and reads a clip's length without playing it. A single shared
 * instance holds the current MediaPlayer; play() and stop() are synchronized on it, and the
 * player's own prepared, completion and error callbacks call back into stop() to release it. A new
 * play() always releases the previous player first, so at most one player is alive.
 */
package com.quabeno.live.ui.me.record.mannager;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Plays one voice clip at a time (my voice intro). play() stops any clip still playing, prepares
 * the new one asynchronously, calls the prepared callback and starts it; the listener hears start,
 * completion and errors.
 */
public class AudioPlayerManager {

    public interface PlayListener {
        void onStart();

        void onError();

        void onComplete();
    }

    public interface PreparedListener {
        void onPrepared();
    }

    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();
    /**
     * The live player, or null when nothing is loaded; only play() sets it and only stop() clears
     * and releases it.
     */
    private MediaPlayer player;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    /** The clip's length in ms, or 0 when it can't be read. */
    public static int getDuration(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network sources go through the overload that takes a header map; local paths use the
            // plain one.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration key is read as text, so "183000" becomes 183000 ms; an empty or odd
            // value throws here and is caught as 0.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // Release runs on every path, including the early failures, and its own failure is
                // swallowed so it never replaces the returned value.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * listener is called on every outcome and must be non-null; preparedListener may be null.
     */
    public synchronized void play(String url, PlayListener listener, PreparedListener preparedListener) {
        // Releases the earlier clip before anything else, so even an empty url stops what was
        // playing.
        stop();
        if (TextUtils.isEmpty(url)) {
            listener.onError();
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        // Stored before preparing, so a stop() during async preparation still finds and releases
        // this player.
        player = mp;
        mp.setOnPreparedListener(p -> {
            // The prepared callback runs before start(), so the caller can act while the clip is
            // ready but still silent.
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            p.start();
            listener.onStart();
        });
        mp.setOnCompletionListener(p -> {
            // The player is released before onComplete, so a listener that calls play() again
            // starts from a clean state.
            stop();
            listener.onComplete();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            stop();
            listener.onError();
            // Returning true marks the error handled, so MediaPlayer does not follow it with a
            // completion callback and onError is the only result.
            return true;
        });
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            stop();
            listener.onError();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            MediaPlayer mp = player;
            // Cleared first, so repeated or nested stop() calls do nothing after the first.
            player = null;
            try {
                // stop() throws IllegalStateException in states it does not allow, such as while
                // still preparing; release still runs.
                mp.stop();
            } catch (IllegalStateException ignored) {
            }
            mp.release();
        }
    }
}
