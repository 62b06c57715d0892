/*
 * A plain holder in which several accessors share one field. Title and channel name are the same
 * value, as are the icon URL and the channel icon, and hot and is-hot. Data filled through either
 * naming therefore lands in the same object.
 */
package com.quabeno.live.widget.tab;

/**
 * One payment channel tab: its title (the channel name), icon address, channel type (which picks
 * the bundled icon), background colour and whether it is marked hot (1).
 */
public class TabItem {
    private String title;
    private String iconUrl;
    private String backgroundColor;
    private int subChannelType;
    private int hot;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same field as getTitle, so setting either name overwrites the other.
     */
    public String getChannelName() {
        return title;
    }

    public void setChannelName(String channelName) {
        this.title = channelName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Writes iconUrl, so the value is read back through getIconUrl.
     */
    public void setChannelIcon(String channelIcon) {
        this.iconUrl = channelIcon;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Read back only through getMarketLevel.
     */
    public void setSubChannelType(int subChannelType) {
        this.subChannelType = subChannelType;
    }

    /** The channel type, which PayTabViews turns into the bundled icon. */
    public int getMarketLevel() {
        return subChannelType;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    /**
     * Both setters write hot, so the last call wins; getHotFlag returns whichever was set.
     */
    public void setIsHot(int isHot) {
        this.hot = isHot;
    }

    public int getHotFlag() {
        return hot;
    }
}
