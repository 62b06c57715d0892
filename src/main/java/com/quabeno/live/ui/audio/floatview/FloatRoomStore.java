/*
 * Keeps one app-wide id list in a single instance. setRoomIds replaces the whole contents, so the
 * last call wins.
 */
package com.quabeno.live.ui.audio.floatview;

import java.util.ArrayList;

/**
 * Keeps the stream ids of the last voice room left, saved when its streams are stopped.
 */
public class FloatRoomStore {

    private static final FloatRoomStore INSTANCE = new FloatRoomStore();

    /**
     * The list is final and private; only setRoomIds changes it.
     */
    private final ArrayList<String> roomIds = new ArrayList<>();

    public static FloatRoomStore getInstance() {
        return INSTANCE;
    }

    /** Copies the ids, so clearing the room afterwards leaves them here. */
    public void setRoomIds(ArrayList<String> ids) {
        roomIds.clear();
        roomIds.addAll(ids);
    }
}
