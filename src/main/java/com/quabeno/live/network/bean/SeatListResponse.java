/*
 * Wraps the seatList array of SeatInfo entries. The getter returns the list itself, or null if the
 * key was absent.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatListResponse implements Serializable {
    @SerializedName("seatList")
    private ArrayList<SeatInfo> seatList;

    public ArrayList<SeatInfo> getSeatList() {
        return seatList;
    }
}
