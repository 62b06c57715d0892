/*
 * Holds a list of FollowMe user entries plus two like counters, which Gson reads from
 * concernUserInfos, likedMeCount and newLikedMeCount. Only the list has a getter; the counters
 * appear only in toString. Each FollowMe mixes JSON-mapped fields with content, resId and
 * likeNumber, which carry no annotation and no accessor here.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowMeResponse implements Serializable {

    /**
     * Read from the JSON key concernUserInfos. It is null when the key is absent, so callers must
     * check before iterating.
     */
    @SerializedName("concernUserInfos")
    private ArrayList<FollowMe> followMes;

    @SerializedName("likedMeCount")
    private int likedMeCount;

    @SerializedName("newLikedMeCount")
    private int newLikedMeCount;

    public ArrayList<FollowMe> getFollowMes() {
        return followMes;
    }

    @Override
    public String toString() {
        return "FollowMeResponse{" +
                "followMes=" + followMes +
                ", likedMeCount=" + likedMeCount +
                ", newLikedMeCount=" + newLikedMeCount +
                '}';
    }

    /**
     * Static nested, so entries can be created without an enclosing FollowMeResponse.
     */
    public static class FollowMe implements Serializable {

        @SerializedName("userId")
        private long userId;

        @SerializedName("headPic")
        private String headPic;

        @SerializedName("userName")
        private String userName;

        @SerializedName("age")
        private int age;

        @SerializedName("isOnLine")
        private boolean isOnLine;

        /**
         * Has no getter; it is visible only through toString.
         */
        @SerializedName("isNewLiked")
        private boolean isNewLiked;

        @SerializedName("country")
        private String country;

        @SerializedName("nationalFlag")
        private String nationalFlag;

        @SerializedName("type")
        private int type;

        private String content;

        private int resId;

        /**
         * 视频或者礼物点赞总数
         */
        private int likeNumber;

        public long getUserId() {
            return userId;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getUserName() {
            return userName;
        }

        public int getAge() {
            return age;
        }

        public boolean getIsOnLine() {
            return isOnLine;
        }

        public String getNationalFlag() {
            return nationalFlag;
        }

        public String getCountry() {
            return country;
        }

        public int getType() {
            return type;
        }

        /**
         * Alias of getType.
         */
        public int getUserType() {
            return type;
        }

        @Override
        public String toString() {
            return "FollowMe{" +
                    "userId=" + userId +
                    ", headPic='" + headPic + '\'' +
                    ", userName='" + userName + '\'' +
                    ", age=" + age +
                    ", isOnLine=" + isOnLine +
                    ", isNewLiked=" + isNewLiked +
                    ", country='" + country + '\'' +
                    ", nationalFlag='" + nationalFlag + '\'' +
                    ", type=" + type +
                    ", content='" + content + '\'' +
                    ", resId=" + resId +
                    ", likeNumber=" + likeNumber +
                    '}';
        }
    }
}
