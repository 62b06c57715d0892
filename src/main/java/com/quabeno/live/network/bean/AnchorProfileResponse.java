/*
 * Data holder for a host's short profile; the outer class only scopes the nested type.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

/**
 * A host's short profile, as the IM user is made from it.
 */
public class AnchorProfileResponse implements Serializable {

    /**
     * AnchorProfile has no setters or constructor arguments, so its fields can only be filled by
     * reflection, as a JSON converter such as Gson does. Being Serializable, it can be passed in
     * an intent or bundle.
     */
    public static class AnchorProfile implements Serializable {
        private long userId;
        private String userName;
        private String headPic;
        private int age;
        private String country;
        private String nationalFlag;
        private int userType;

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public int getAge() {
            return age;
        }

        public String getCountry() {
            return country;
        }

        public String getNationalFlag() {
            return nationalFlag;
        }

        public int getUserType() {
            return userType;
        }
    }
}
