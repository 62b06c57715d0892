/*
 * Holds a total award and a list of TaskItem entries, which Gson parses from the keys award and
 * tasks. TaskItem is a non-static inner class, so code outside TaskResponse needs an enclosing
 * instance to create one.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskResponse implements Serializable {

    @SerializedName("award")
    private int award;

    /**
     * Null when the key is absent.
     */
    @SerializedName("tasks")
    private ArrayList<TaskItem> tasks;

    public int getAward() {
        return award;
    }

    public ArrayList<TaskItem> getTasks() {
        return tasks;
    }

    public class TaskItem implements Serializable {

        @SerializedName("id")
        private int id;

        @SerializedName("type")
        private int type;

        @SerializedName("title")
        private String title;

        @SerializedName("status")
        private int status;

        @SerializedName("award")
        private int award;

        /**
         * position has no getter. Each item's award is separate from the top-level award.
         */
        @SerializedName("position")
        private int position;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public int getAward() {
            return award;
        }
    }
}
