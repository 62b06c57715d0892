/*
 * Holds a numeric id together with a list of InBuyResponse items in one Serializable object.
 * Serializing it only succeeds if every element in the list is itself serializable, and toString
 * prints both fields under the label CacheModel.
 */
package com.quabeno.live.data.cache;

import com.quabeno.live.network.bean.InBuyResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class InBuyCacheModel implements Serializable {
    private int id;
    private ArrayList<InBuyResponse> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<InBuyResponse> getList() {
        return list;
    }

    public void setList(ArrayList<InBuyResponse> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CacheModel{" +
                "id=" + id +
                ", list=" + list +
                '}';
    }

}
