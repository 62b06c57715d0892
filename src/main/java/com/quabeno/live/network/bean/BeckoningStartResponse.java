/*
 * Pairs a remainingTimes count with a list of HeartbeatResponse items parsed from the JSON key
 * list. It also holds an isShow flag the caller can change after parsing.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BeckoningStartResponse implements Serializable {
    @SerializedName("remainingTimes")
    private int remainingTimes;
    @SerializedName("list")
    private ArrayList<HeartbeatResponse> heartbeatResponses;

    /**
     * Not annotated; it stays false unless the JSON carries a matching key or setShow is called.
     */
    private boolean isShow;

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public ArrayList<HeartbeatResponse> getHeartbeatResponses() {
        return heartbeatResponses;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public String toString() {
        return "BeckoningStartResponse{" +
                "remainingTimes=" + remainingTimes +
                ", heartbeatResponses=" + heartbeatResponses +
                ", isShow=" + isShow +
                '}';
    }
}
