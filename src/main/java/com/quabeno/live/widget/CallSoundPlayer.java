/*
 * Keeps one MediaPlayer per raw resource in an array whose positions match the ids passed to load.
 * play, pause and stop look a player up by that position, and release frees all of them.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short sounds by index: load the raw resources once, then play, pause or stop each by its
 * place in that array, and release when done. A sound that can't be opened is skipped.
 */
public class CallSoundPlayer {
    /**
     * Starts empty, so calls made before load find no player and do nothing.
     */
    private MediaPlayer[] players = new MediaPlayer[0];

    public void load(Context context, int[] rawIds) {
        // Players from an earlier load are freed before the array is replaced.
        release();
        players = new MediaPlayer[rawIds.length];
        for (int i = 0; i < rawIds.length; i++) {
            try {
                players[i] = MediaPlayer.create(context, rawIds[i]);
            } catch (Exception e) {
                players[i] = null;
            }
        }
    }

    private MediaPlayer get(int index) {
        // An index outside the array gives null, which the callers ignore; index 3 after loading
        // three ids is one such case.
        return index >= 0 && index < players.length ? players[index] : null;
    }

    public void play(int index) {
        play(index, false);
    }

    /** Plays from the start; with loop it repeats until paused or stopped. */
    public void play(int index, boolean loop) {
        MediaPlayer player = get(index);
        if (player == null) {
            return;
        }
        player.setLooping(loop);
        // Seeking to 0 restarts a sound that is already playing or was paused partway through.
        player.seekTo(0);
        player.start();
    }

    public void pause(int index) {
        MediaPlayer player = get(index);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop(int index) {
        MediaPlayer player = get(index);
        if (player != null) {
            pause(index);
            player.seekTo(0);
        }
    }

    public void release() {
        for (MediaPlayer player : players) {
            if (player != null) {
                player.release();
            }
        }
        // An empty array turns later calls into no-ops and makes a second release harmless.
        players = new MediaPlayer[0];
    }
}
