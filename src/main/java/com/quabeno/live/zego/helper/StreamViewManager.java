/*
 * A process-wide singleton that keeps its own copy of the slot list and hands out the room owned
 * by ZGBaseHelper.
 */
package com.quabeno.live.zego.helper;

import com.quabeno.live.zego.StreamSlot;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * The view slots of a video call (preview and played stream) and the room that renders into
 * them, so the call screen can swap them.
 */
public class StreamViewManager {

    private static final StreamViewManager INSTANCE = new StreamViewManager();

    private final List<StreamSlot> slots = new ArrayList<>();

    public static StreamViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always ZGBaseHelper's room, so both helpers act on one SDK object.
     */
    public ZegoLiveRoom getLiveRoom() {
        return ZGBaseHelper.getInstance().getLiveRoom();
    }

    public void setSlots(List<StreamSlot> slots) {
        // Copies the caller's list, so later changes to it are not seen.
        this.slots.clear();
        this.slots.addAll(slots);
    }
}
