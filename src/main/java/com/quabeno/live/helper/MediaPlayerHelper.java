/*
 * Holds one shared MediaPlayer, created through the holder-class idiom on the first getInstance
 * call. Its reset and release act only while the player is playing.
 */
package com.quabeno.live.helper;

import android.media.MediaPlayer;

public final class MediaPlayerHelper {

    private static class Holder {
        private static final MediaPlayerHelper INSTANCE = new MediaPlayerHelper();
    }

    private MediaPlayer player = new MediaPlayer();

    private MediaPlayerHelper() {
    }

    public static MediaPlayerHelper getInstance() {
        return Holder.INSTANCE;
    }

    public MediaPlayer getPlayer() {
        return this.player;
    }

    public void reset() {
        try {
            // MediaPlayer.isPlaying throws IllegalStateException if the player is not initialized
            // or has been released. Both calls catch that and only print the exception.
            if (this.player.isPlaying()) {
                this.player.reset();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void release() {
        try {
            if (this.player.isPlaying()) {
                this.player.release();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
