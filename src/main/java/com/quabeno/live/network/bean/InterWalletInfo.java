/*
 * Holds a type and desc string pair, both read-only. toString prints each quoted, so a null value
 * shows as 'null'.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class InterWalletInfo implements Serializable {
    private String type;
    private String desc;

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "InterWalletInfo{" +
                "type='" + type + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
