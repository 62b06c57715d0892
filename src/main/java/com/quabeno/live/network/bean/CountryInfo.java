/*
 * Pairs a country name with its country code, both read by Gson from the matching JSON keys and
 * exposed only through getters; a missing key leaves its field null.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryInfo implements Serializable {

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("countryCode")
    private String countryCode;


    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
