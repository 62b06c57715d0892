/*
 * Wraps a list of Room entries. Each holds a room's ids, owner, topic, type, country icon, head
 * picture, total and liked flag, read through getters. Nothing here writes a field, so values
 * arrive only when the object is filled by deserialization or reflection.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;
import java.util.List;

public class RoomListResponse implements Serializable {
    private List<Room> roomList;

    public List<Room> getRoomList() {
        return roomList;
    }

    public static class Room implements Serializable {
        private long id;
        private int gameType;
        private long userId;
        private String name;
        private int topicType;
        private String topicName;
        private int roomType;
        private String countryIcon;
        /**
         * Declared as Object, so this class does not fix its structure, and nothing here reads it.
         */
        private Object seatInfo;
        /**
         * expire, countryCode and score, like seatInfo, have no getter.
         */
        private long expire;
        private String headPic;
        private int total;
        private String countryCode;
        private int score;
        private boolean liked;

        public int getGameType() {
            return gameType;
        }

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public int getTopicType() {
            return topicType;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getRoomType() {
            return roomType;
        }

        public String getCountryIcon() {
            return countryIcon;
        }

        public String getHeadPic() {
            return headPic;
        }

        public int getTotal() {
            return total;
        }

        public boolean isLiked() {
            return liked;
        }
    }
}
