/*
 * Describes one subscription product. Gson fills the annotated fields from the server's JSON. The
 * unannotated fields below are changed afterwards through setters: selection, channel, price
 * amount and currency, and the isReal and isFail flags. price is both parsed and settable, so a
 * caller can replace the server's string after parsing.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionResponse implements Serializable {
    @SerializedName("platformProductId")
    private String platformProductId;
    @SerializedName("price")
    private String price;
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("save")
    private String save;
    @SerializedName("cycle")
    private int cycle;
    @SerializedName("avgPrice")
    private String avgPrice;
    @SerializedName("id")
    private int id;
    /**
     * The Java name supportFreeTry differs in case from the JSON key supportFreetry. Only the
     * annotation links them, so a renamed key needs this string changed too.
     */
    @SerializedName("supportFreetry")
    private int supportFreeTry;
    /**
     * Likewise linked to freetryDay only through the annotation.
     */
    @SerializedName("freetryDay")
    private int freeTryDay;
    /**
     * Parsed and printed by toString, but has no getter.
     */
    @SerializedName("originalPrice")
    private String originalPrice;
    @SerializedName("giveAwayDiamond")
    private int giveAwayDiamond;

    /**
     * Write-only from outside: setPayId stores it, and only toString reads it.
     */
    private int payId;

    private boolean isSelected;

    private int channelType;
    /**
     * Explicitly false, which is also the boolean default; it changes only through setGP.
     */
    private boolean isGP = false;
    /**
     * priceAmount is a long and priceCurrency a string. Both are unannotated and set through their
     * setters, and nothing here ties them to the price string.
     */
    private long priceAmount;
    private String priceCurrency;
    private boolean isReal;
    private boolean isFail;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getId() {
        return id;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getSave() {
        return save;
    }

    public int getCycle() {
        return cycle;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public int getSupportFreeTry() {
        return supportFreeTry;
    }

    public int getFreeTryDay() {
        return freeTryDay;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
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

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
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

    /**
     * Omits giveAwayDiamond, isReal and isFail, so those never show in printed output.
     */
    @Override
    public String toString() {
        return "SubscriptionResponse{" +
                "platformProductId='" + platformProductId + '\'' +
                ", price='" + price + '\'' +
                ", isHot=" + isHot +
                ", save='" + save + '\'' +
                ", cycle=" + cycle +
                ", avgPrice='" + avgPrice + '\'' +
                ", id=" + id +
                ", supportFreeTry=" + supportFreeTry +
                ", freeTryDay=" + freeTryDay +
                ", originalPrice='" + originalPrice + '\'' +
                ", payId=" + payId +
                ", isSelected=" + isSelected +
                ", channelType=" + channelType +
                ", isGP=" + isGP +
                ", priceAmount=" + priceAmount +
                ", priceCurrency=" + priceCurrency +
                '}';
    }
}
