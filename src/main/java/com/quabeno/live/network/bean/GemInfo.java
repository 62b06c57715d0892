/*
 * Read-only Gson holder for a gems count and a text string.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GemInfo implements Serializable {
    @SerializedName("gems")
    private int gems;
    @SerializedName("text")
    private String text;

    public int getGems() {
        return gems;
    }

    public String getText() {
        return text;
    }
}
