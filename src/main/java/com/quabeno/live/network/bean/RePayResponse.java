/*
 * Carries a payment link and a payment method message. Either one is null when its key is missing,
 * and toString prints both.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RePayResponse implements Serializable {
    @SerializedName("payLink")
    private String payLink;
    @SerializedName("payMethodMsg")
    private String payMethodMsg;

    public String getPayLink() {
        return payLink;
    }

    public String getPayMethodMsg() {
        return payMethodMsg;
    }

    @Override
    public String toString() {
        return "RePayResponse{" +
                "payLink='" + payLink + '\'' +
                ", payMethodMsg='" + payMethodMsg + '\'' +
                '}';
    }
}
