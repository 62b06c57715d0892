/*
 * Holds the single payLink string read from the JSON key of the same name; it is null when that
 * key is absent.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayPalResponse implements Serializable {
    @SerializedName("payLink")
    private String payLink;

    public String getPayLink() {
        return payLink;
    }

    @Override
    public String toString() {
        return "PayPalResponse{" +
                "payLink='" + payLink + '\'' +
                '}';
    }
}
