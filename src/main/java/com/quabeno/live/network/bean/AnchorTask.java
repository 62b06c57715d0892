/*
 * Describes one task item parsed from JSON, plus three fields the client fills in to show it in a
 * multi-type list. Gson sets the annotated fields. The list code then sets adapterType,
 * adapterTitle and bgColor, and getItemType hands adapterType to the adapter to choose a layout.
 * Many parsed fields (type, subtype, country, platform, cycle, position, ctime, utime) have no
 * getter and are visible only through toString.
 */
package com.quabeno.live.network.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorTask implements MultiItemEntity, Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("type")
    private int type;
    @SerializedName("subtype")
    private int subtype;
    @SerializedName("country")
    private String country;
    @SerializedName("platform")
    private int platform;
    @SerializedName("cycle")
    private int cycle;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("coin")
    private int coin;
    @SerializedName("link")
    private String link;
    @SerializedName("position")
    private int position;
    @SerializedName("status")
    private int status;
    @SerializedName("ctime")
    private long ctime;
    @SerializedName("utime")
    private long utime;

    /**
     * Set and read by callers through setBgColor and getBgColor; toString leaves it out, as it
     * does adapterType and adapterTitle.
     */
    private String bgColor;
    /**
     * Starts at 0, so every task reports item type 0 until setAdapterType is called; set it before
     * the item reaches the adapter.
     */
    private int adapterType;

    /**
     * Parsed integer with a getter; unlike the parsed fields above it, toString omits it.
     */
    @SerializedName("finished")
    private int finished;

    private String adapterTitle;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getCoin() {
        return coin;
    }

    public String getLink() {
        return link;
    }

    public int getStatus() {
        return status;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public String getAdapterTitle() {
        return adapterTitle;
    }

    public void setAdapterTitle(String adapterTitle) {
        this.adapterTitle = adapterTitle;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getFinished() {
        return finished;
    }

    @Override
    public String toString() {
        return "AnchorTaskResponse{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", type=" + type +
                ", subtype=" + subtype +
                ", country='" + country + '\'' +
                ", platform=" + platform +
                ", cycle=" + cycle +
                ", quantity=" + quantity +
                ", coin=" + coin +
                ", link='" + link + '\'' +
                ", position=" + position +
                ", status=" + status +
                ", ctime=" + ctime +
                ", utime=" + utime +
                '}';
    }

    /**
     * The multi-item adapter picks the layout from adapterType, not from the parsed type field.
     */
    @Override
    public int getItemType() {
        return adapterType;
    }
}
