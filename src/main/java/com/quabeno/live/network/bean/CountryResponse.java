/*
 * Describes one country entry from a JSON response: id, names, code, flag image and open/free
 * flags. It also holds a selection flag that callers change through setIsSelected.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryResponse implements Serializable {

    @SerializedName("countryId")
    private int countryId;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("status")
    private int status;

    @SerializedName("englishName")
    private String englishName;

    @SerializedName("nationalFlag")
    private String nationalFlag;

    /**
     * Not annotated, and it is the only field with a setter, so it can change after
     * deserialization. Because it is not transient, it is kept when the object is Java-serialized.
     */
    private boolean isSelected;

    @SerializedName("open")
    private boolean open;

    @SerializedName("free")
    private boolean free;

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Returns the JSON open flag. free has no accessor in this class.
     */
    public boolean getOpen() {
        return open;
    }

    @Override
    public String toString() {
        return "CountryResponse{" +
                "countryId=" + countryId +
                ", countryName='" + countryName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", status=" + status +
                ", englishName='" + englishName + '\'' +
                ", nationalFlag='" + nationalFlag + '\'' +
                '}';
    }
}
