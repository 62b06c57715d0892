/*
 * Models a page of online users plus a total count, and can also build a single user entry from an
 * IM live message. The annotated fields map JSON keys one to one. fromImUser copies the sender's
 * id, avatar and nickname, and takes the contribution from the message's room-action extras when
 * they are present. Entries compare equal by userId alone, so list lookups and removals match a
 * user regardless of name, avatar or contribution.
 */
package com.quabeno.live.network.bean;

import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.model.live.RoomActionExt;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import javax.validation.constraints.NotNull;

public class OnlineUsersResponse implements Serializable {
    @SerializedName("onlineUsers")
    private ArrayList<OnlineUserInfo> onlineUsers;
    @SerializedName("total")
    private int total;

    public ArrayList<OnlineUserInfo> getOnlineUsers() {
        return onlineUsers;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        // Prints only the list; total is left out.
        return "OnlineUsersResponse{" +
                "onlineUsers=" + onlineUsers +
                '}';
    }

    public static class OnlineUserInfo implements Serializable {
        @SerializedName("userId")
        private long userId;
        @SerializedName("headPic")
        private String headPic;
        @SerializedName("isSeat")
        private boolean isSeat;
        @SerializedName("contribute")
        private int contribute;
        @SerializedName("userName")
        private String userName;
        @SerializedName("age")
        private int age;

        /**
         * Age is always set to 0. When extData is not a RoomActionExt (including when it is null),
         * contribute stays 0 and isSeat stays false. Example: a message from user 42 whose
         * RoomActionExt has contribute 15 yields userId 42, contribute 15 and isSeat false.
         */
        public static OnlineUserInfo fromImUser(@NotNull LiveMsg user) {
            OnlineUserInfo info = new OnlineUserInfo();
            info.userId = user.fromUin;
            info.headPic = user.fromAvatar;
            info.userName = user.fromNick;
            info.age = 0;
            if (user.extData instanceof RoomActionExt) {
                info.contribute = ((RoomActionExt) user.extData).contribute;
                info.isSeat = false;
            }
            return info;
        }

        public long getUserId() {
            return userId;
        }

        public String getHeadPic() {
            return headPic;
        }

        public int getContribute() {
            return contribute;
        }

        public String getUserName() {
            return userName;
        }

        public int getAge() {
            return age;
        }

        public boolean isSeat() {
            return isSeat;
        }

        /**
         * Compares only userId. The getClass check means an instance of a subclass is never equal
         * to a plain OnlineUserInfo.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null || getClass() != obj.getClass())
                return false;
            OnlineUserInfo userInfo = (OnlineUserInfo) obj;
            return userId == userInfo.getUserId();
        }

        @Override
        public String toString() {
            return "OnlineUserInfo{" +
                    "userId=" + userId +
                    ", headPic='" + headPic + '\'' +
                    '}';
        }
    }

}
