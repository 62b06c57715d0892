/*
 * Pairs an int id with a list of SubscriptionResponse items in a Serializable holder. setList
 * stores the given list reference and getList returns that same reference, so a change made
 * through either side is seen by the other.
 */
package com.quabeno.live.data.cache;

import com.quabeno.live.network.bean.SubscriptionResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class SubscriptionCacheModel implements Serializable {
    private int id;
    private ArrayList<SubscriptionResponse> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<SubscriptionResponse> getList() {
        return list;
    }

    public void setList(ArrayList<SubscriptionResponse> list) {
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
