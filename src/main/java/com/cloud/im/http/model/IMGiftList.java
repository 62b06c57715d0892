/*
 * Holds a chat's gift list, which is never null after construction because it starts as an empty
 * ArrayList.
 */
package com.cloud.im.http.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel list of a chat.
 */
public class IMGiftList implements Serializable {
    /**
     * The getter hands out this list itself, so changes made through it change the bean.
     */
    private List<IMGiftBean> giftList = new ArrayList<>();

    public List<IMGiftBean> getGiftList() {
        return giftList;
    }
}
