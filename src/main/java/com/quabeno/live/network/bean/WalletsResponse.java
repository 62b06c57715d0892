/*
 * Holds two WalletsData lists from the JSON keys gem2silver and silver2gem, each returned as
 * stored. A missing key leaves its getter returning null, so callers should check before
 * iterating.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletsResponse implements Serializable {
    @SerializedName("gem2silver")
    private ArrayList<WalletsData> gem2silver;
    @SerializedName("silver2gem")
    private ArrayList<WalletsData> silver2gem;

    public ArrayList<WalletsData> getGem2silver() {
        return gem2silver;
    }

    public ArrayList<WalletsData> getSilver2gem() {
        return silver2gem;
    }

    @Override
    public String toString() {
        return "WalletsResponse{" +
                "gem2silver=" + gem2silver +
                ", silver2gem=" + silver2gem +
                '}';
    }
}
