/*
 * Carries one integer award value, which Gson reads from the JSON key award.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AwardResponse implements Serializable {

    @SerializedName("award")
    private int award;

    public int getAward() {
        return award;
    }
}
