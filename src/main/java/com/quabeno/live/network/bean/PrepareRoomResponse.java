/*
 * Holds a room id and room type together with a list of topics and an untyped game list. The game
 * list has no getter and is visible only through toString.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PrepareRoomResponse implements Serializable {
    @SerializedName("roomId")
    private long roomId;
    /**
     * Elements are typed as plain Object, so no field-level structure is declared for them here.
     */
    @SerializedName("gameList")
    private ArrayList<Object> gameList;
    @SerializedName("topicList")
    private ArrayList<RoomTopicResponse> topicList;
    @SerializedName("roomType")
    private int roomType;

    public ArrayList<RoomTopicResponse> getTopicList() {
        return topicList;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    /**
     * Omits roomType.
     */
    @Override
    public String toString() {
        return "PrepareRoomResponse{" +
                "gameList=" + gameList +
                ", roomId=" + roomId +
                ", topicList=" + topicList +
                '}';
    }
}
