/*
 * Holds public tab fields. Only tabId has a getter; id and tabName are read directly.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class TabInfo implements Serializable {
    public int id;
    public String tabName;
    public int tabId;

    public int getTabId() {
        return tabId;
    }
}
