/*
 * Describes one purchasable product sent by the server and decoded by Gson through the annotated
 * keys. Besides the server fields it carries state that callers set afterwards: a display price
 * that setPrice can overwrite, a price amount, and flags set through setGP, setReal and setFail.
 * isHot is decoded but has no getter and appears only in toString.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InBuyResponse implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("platformProductId")
    private String platformProductId;
    @SerializedName("diamond")
    private int diamond;
    @SerializedName("price")
    private String price;
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("save")
    private String save;
    @SerializedName("rate")
    private String rate;
    @SerializedName("svgImg")
    private String svgImg;
    /**
     * Starts false; having no annotation, Gson fills it only if the JSON has a key spelled isGP,
     * otherwise it changes only through setGP.
     */
    private boolean isGP = false;
    /**
     * Plain long with no annotation, so it stays 0 until setPriceAmount is called, unless the JSON
     * carries a priceAmount key.
     */
    private long priceAmount;
    @SerializedName("giveAwayDiamond")
    private int giveAwayDiamond;
    private boolean isReal;
    private boolean isFail;

    public String getPlatformProductId() {
        return platformProductId;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Replaces the server price text in place; getPrice and toString show whatever was set last.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getSave() {
        return save;
    }

    public String getRate() {
        return rate;
    }

    public String getSvgImg() {
        return svgImg;
    }

    public int getId() {
        return id;
    }

    public boolean isGP() {
        return isGP;
    }

    public void setGP(boolean GP) {
        isGP = GP;
    }

    public long getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(long priceAmount) {
        this.priceAmount = priceAmount;
    }


    public int getGiveAwayDiamond() {
        return giveAwayDiamond;
    }

    public boolean isReal() {
        return isReal;
    }

    public void setReal(boolean real) {
        isReal = real;
    }

    public boolean isFail() {
        return isFail;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }

    @Override
    public String toString() {
        return "InBuyResponse{" +
                "id=" + id +
                ", platformProductId='" + platformProductId + '\'' +
                ", diamond=" + diamond +
                ", price='" + price + '\'' +
                ", isHot=" + isHot +
                ", save='" + save + '\'' +
                ", rate='" + rate + '\'' +
                ", svgImg='" + svgImg + '\'' +
                ", isGP=" + isGP +
                ", priceAmount=" + priceAmount +
                '}';
    }
}
