/*
 * Groups the everydayTask and basicTask lists with a coin total, all parsed by Gson. A missing
 * list key leaves that getter returning null.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AnchorTaskList implements Serializable {
    @SerializedName("everydayTask")
    private ArrayList<AnchorTask> everydayTask;
    @SerializedName("basicTask")
    private ArrayList<AnchorTask> basicTask;
    @SerializedName("coin")
    private int coin;

    /**
     * Returns the parsed list itself, so changes the caller makes to it alter this object's
     * contents.
     */
    public ArrayList<AnchorTask> getEverydayTask() {
        return everydayTask;
    }

    public ArrayList<AnchorTask> getBasicTask() {
        return basicTask;
    }

    public int getCoin() {
        return coin;
    }

    @Override
    public String toString() {
        return "AnchorTaskResponse{" +
                "everydayTask=" + everydayTask +
                ", basicTask=" + basicTask +
                ", coin=" + coin +
                '}';
    }
}
