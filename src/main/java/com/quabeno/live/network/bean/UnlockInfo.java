/*
 * Holds a day count and an unlock time. The field name UnlockTime starts with a capital letter, so
 * name-based mapping looks for exactly that spelling.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class UnlockInfo implements Serializable {
    private int days;
    private long UnlockTime;

    public int getDays() {
        return days;
    }

    public long getUnlockTime() {
        return UnlockTime;
    }
}
