/*
 * Holds one app-wide room state in a single eager instance that callers read and write through
 * plain setters. reset and clear put every field back to its empty value at once.
 */
package com.quabeno.live.ui.audio.floatview;

import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.bean.RoomInfo;

import java.util.ArrayList;

/**
 * The voice room the user is in while its screen may be closed: the room, whether its media room
 * is logged in ("in room"), whether it goes on in the float view ("floating"; the callers also
 * say "showing"), and the streams it plays.
 */
public class FloatRoomManager {

    private static final FloatRoomManager INSTANCE = new FloatRoomManager();

    private long roomId;
    private int roomType;
    private RoomInfo room;
    private String ownerAvatar;
    /**
     * This is only set here and only read by getFloatState.
     */
    private long publishUserId;
    private boolean inRoom;
    /**
     * One flag lies behind three pairs of accessors (floating, showing, float showing). Setting it
     * through any pair changes what all of them return.
     */
    private boolean floating;
    /**
     * The list is owned here, and saveStreamIds copies into it. getStreamIds and getCurrentRoom
     * both hand out this same list, so a later saveStreamIds or reset changes what callers already
     * hold.
     */
    private final ArrayList<String> streamIds = new ArrayList<>();

    public static FloatRoomManager getInstance() {
        return INSTANCE;
    }

    /** No room, not in a room, not floating. */
    public void reset() {
        roomId = 0;
        roomType = 0;
        room = null;
        ownerAvatar = null;
        publishUserId = 0;
        inRoom = false;
        floating = false;
        streamIds.clear();
    }

    /** Leaves the room: the same as {@link #reset()}. */
    public void clear() {
        reset();
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public RoomInfo getRoom() {
        return room;
    }

    public void setRoomInfo(RoomInfo room) {
        this.room = room;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public void setPublishUserId(long publishUserId) {
        this.publishUserId = publishUserId;
    }

    /** The signed-in user, who logs in to the media room. */
    public long getLoginUserId() {
        // This reads the stored user on every call rather than caching it, so it follows sign-in
        // changes but needs the user info to be present.
        return AppPrefs.getInstance().getUserInfo().getUserId();
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }

    public boolean isFloating() {
        return floating;
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    public boolean isShowing() {
        return floating;
    }

    public void setShowing(boolean showing) {
        floating = showing;
    }

    public boolean isFloatShowing() {
        return floating;
    }

    public void setFloatShowing(boolean showing) {
        floating = showing;
    }

    public void saveStreamIds(ArrayList<String> ids) {
        streamIds.clear();
        streamIds.addAll(ids);
    }

    public ArrayList<String> getStreamIds() {
        return streamIds;
    }

    public ArrayList<String> getCurrentRoom() {
        return streamIds;
    }

    /** For the logs: room, floating and in-room flags, publisher. */
    public String getFloatState() {
        // The room id is 0 and both flags are false after reset.
        return "room " + roomId + " floating " + floating + " inRoom " + inRoom + " publisher " + publishUserId;
    }
}
