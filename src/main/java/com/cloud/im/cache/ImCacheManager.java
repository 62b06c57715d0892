/*
 * Holds one process-wide set of seat ids whose emoji is playing. Every method locks the single
 * instance, so callers on different threads see one consistent set.
 */
package com.cloud.im.cache;

import java.util.HashSet;
import java.util.Set;

/**
 * Which seats of the voice room are playing an emoji now.
 */
public class ImCacheManager {

    private static final ImCacheManager INSTANCE = new ImCacheManager();

    private final Set<Integer> playingSeats = new HashSet<>();

    public static ImCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adding an id that is already present, or removing one that is absent, leaves the set
     * unchanged.
     */
    public synchronized void setEmojiPlaying(int seatId, boolean playing) {
        if (playing) {
            playingSeats.add(seatId);
        } else {
            playingSeats.remove(seatId);
        }
    }

    public synchronized boolean isEmojiPlaying(int seatId) {
        return playingSeats.contains(seatId);
    }

    /**
     * Has the same effect as setEmojiPlaying(seatId, false).
     */
    public synchronized void clearEmoji(int seatId) {
        playingSeats.remove(seatId);
    }

    public synchronized void clearCache() {
        playingSeats.clear();
    }
}
