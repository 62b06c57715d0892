package com.cloud.im.ui.effect;

import android.media.MediaPlayer;

/**
 * Plays the sound of a gift effect; a new sound stops the one playing.
 */
public class SoundPlayer {

    private static final SoundPlayer INSTANCE = new SoundPlayer();

    private MediaPlayer player;

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    /** Plays the file once; a file that can't be played is skipped. */
    public synchronized void play(String path) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.setOnCompletionListener(done -> release(done));
            mp.prepare();
            mp.start();
            player = mp;
        } catch (Exception e) {
            mp.release();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            player.release();
            player = null;
        }
    }

    private synchronized void release(MediaPlayer done) {
        done.release();
        if (player == done) {
            player = null;
        }
    }
}
