/*
 * Holds a list of SeeMe entries plus newCount and totalCount integers. Each entry is a user
 * summary with id, head picture, name, age, online flag, country, flag image, type and country
 * code. The two counts and each entry's countryCode have no getters and are visible only through
 * toString. Nothing sets any field here, so values come from deserialization.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SeeMeResponse implements Serializable {
    @SerializedName("viewMeList")
    private ArrayList<SeeMe> viewMeList;
    @SerializedName("newCount")
    private int newCount;
    @SerializedName("totalCount")
    private int totalCount;

    public ArrayList<SeeMe> getViewMeList() {
        return viewMeList;
    }

    /**
     * The list is printed under the label followMes.
     */
    @Override
    public String toString() {
        return "SeeMeResponse{" +
                "followMes=" + viewMeList +
                ", newCount=" + newCount +
                ", totalCount=" + totalCount +
                '}';
    }

    /**
     * Per-user entry; none of its fields has a setter.
     */
    public static class SeeMe implements Serializable {
        @SerializedName("userId")
        private long userId;
        @SerializedName("headPic")
        private String headPic;
        @SerializedName("userName")
        private String userName;
        @SerializedName("age")
        private int age;
        /**
         * The JSON key isOnLine maps to a boolean read through isOnLine(); when the key is absent
         * it defaults to false.
         */
        @SerializedName("isOnLine")
        private boolean isOnLine;
        @SerializedName("country")
        private String country;
        @SerializedName("nationalFlag")
        private String nationalFlag;
        @SerializedName("type")
        private int type;
        @SerializedName("countryCode")
        private String countryCode;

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

        public boolean isOnLine() {
            return isOnLine;
        }

        public String getCountry() {
            return country;
        }

        public String getNationalFlag() {
            return nationalFlag;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the same type field as getType, so the two give identical results.
         */
        public int getUserType() {
            return type;
        }

        /**
         * Prints every field, including countryCode, which has no getter.
         */
        @Override
        public String toString() {
            return "SeeMe{" +
                    "userId=" + userId +
                    ", headPic='" + headPic + '\'' +
                    ", userName='" + userName + '\'' +
                    ", age=" + age +
                    ", isOnLine=" + isOnLine +
                    ", country='" + country + '\'' +
                    ", nationalFlag='" + nationalFlag + '\'' +
                    ", type=" + type +
                    ", countryCode='" + countryCode + '\'' +
                    '}';
        }
    }
}
