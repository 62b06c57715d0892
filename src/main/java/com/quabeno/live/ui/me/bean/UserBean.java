/*
 * Serves only as a namespace for two nested serializable types, and the outer class holds no state
 * of its own.
 */
package com.quabeno.live.ui.me.bean;

import java.io.Serializable;

/**
 * Holder of the profile tag item and of the version answer that AppPrefs keeps.
 */
public class UserBean implements Serializable {

    /** One profile tag: id and server name. */
    public static class TagItem implements Serializable {
        /**
         * An int. SingleChoiceActivity converts it to a string before comparing it with MeInfo's
         * tag ids and before sending it.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * getTagId and getTagName read the same two fields as getId and getName.
         */
        public int getTagId() {
            return id;
        }

        public String getTagName() {
            return name;
        }
    }

    /** The stored version answer. */
    public static class UserBeanCallback implements Serializable {
    }
}
