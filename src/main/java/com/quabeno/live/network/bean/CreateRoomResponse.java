/*
 * Holds the room id and room type that Gson reads from a room-creation response.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateRoomResponse implements Serializable {

    /**
     * A long, so ids beyond the int range parse without loss.
     */
    @SerializedName("roomId")
    private long roomId;

    @SerializedName("roomType")
    private int roomType;

    public long getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    @Override
    public String toString() {
        return "CreateRoomResponse{" +
                "roomId=" + roomId +
                ", roomType=" + roomType +
                '}';
    }
}
