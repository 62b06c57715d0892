/*
 * Stores two vip popup values as longs and a buy-gems flag as a boolean in the shared device
 * preferences file.
 */
package com.quabeno.live.config;

public class VipPopupPrefs extends PrefsBase {

    private final static VipPopupPrefs instance = new VipPopupPrefs("com.quabeno.live.DEVICE_PREF_HELPER");

    private VipPopupPrefs(String name) {
        super(name);
    }

    public static VipPopupPrefs getInstance() {
        return instance;
    }

    // vip popup show
    public void setVipPopupShow(long time) {
        putLong("vip_popup_show", time);
    }

    public long getVipPopupShow() {
        // Returns 4 until setVipPopupShow stores a value.
        return getLong("vip_popup_show", 4);
    }

    // vip popup show end
    public void setVipPopupShowEnd(long time) {
        putLong("vip_popup_show_end", time);
    }

    public long getVipPopupShowEnd() {
        // Returns 0 until an end value is stored.
        return getLong("vip_popup_show_end", 0);
    }

    /**
     * The boolean argument, despite its name time, is stored as given under buy_gems_state.
     */
    public void setBuyGemsState(boolean time) {
        putBoolean("buy_gems_state", time);
    }
}
