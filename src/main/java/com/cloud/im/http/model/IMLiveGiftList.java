/*
 * Holds a voice room's gift list, which starts as an empty ArrayList.
 */
package com.cloud.im.http.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel list of a voice room.
 */
public class IMLiveGiftList implements Serializable {
    /**
     * Handed out as is by the getter, so callers edit this same list.
     */
    private List<IMLiveGiftBean> giftList = new ArrayList<>();

    public List<IMLiveGiftBean> getGiftList() {
        return giftList;
    }
}
