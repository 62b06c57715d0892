/*
 * Holds a list of price strings and a chat price. With no annotations, Gson maps them from JSON
 * keys equal to the field names prices and chatPrice.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;
import java.util.List;

public class LivePriceResponse implements Serializable {

    private List<String> prices;
    private int chatPrice;

    public List<String> getPrices() {
        return prices;
    }

    public int getChatPrice() {
        return chatPrice;
    }

    @Override
    public String toString() {
        return "LivePriceResponse{" +
                "prices=" + prices +
                ", chatPrice='" + chatPrice + '\'' +
                '}';
    }
}
