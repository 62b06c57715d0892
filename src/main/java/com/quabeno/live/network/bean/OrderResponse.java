/*
 * Carries one payment order mapped from JSON keys of the same names. Every field has a read-only
 * getter except userId, which is visible only through toString.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderResponse implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("userId")
    private long userId;
    @SerializedName("payMethodMsg")
    private String payMethodMsg;
    @SerializedName("payType")
    private int payType;
    @SerializedName("currency")
    private String currency;
    /**
     * Held as a double, so a value such as 0.1 is a binary approximation, and display and equality
     * checks see that approximation.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("orderStatus")
    private int orderStatus;
    @SerializedName("payMethod")
    private int payMethod;
    /**
     * A long read as-is; the class applies no time zone or unit conversion.
     */
    @SerializedName("utime")
    private long utime;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getId() {
        return id;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public int getPayType() {
        return payType;
    }

    public long getUtime() {
        return utime;
    }

    public String getPayMethodMsg() {
        return payMethodMsg;
    }

    /**
     * Lists every field except payMethodMsg.
     */
    @Override
    public String toString() {
        return "OrderResponse{" +
                "amount=" + amount +
                ", currency='" + currency + '\'' +
                ", id=" + id +
                ", orderStatus=" + orderStatus +
                ", payMethod=" + payMethod +
                ", payType=" + payType +
                ", userId=" + userId +
                ", utime=" + utime +
                '}';
    }
}
