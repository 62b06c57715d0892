/*
 * Holds one level's upgrade thresholds: level number, target coins, active days, duration and call
 * times, each read through a getter. id, frontCoins and noDowngradePrivileges are stored but
 * reachable only through toString. Nothing here sets a field, so values arrive only when the
 * object is filled from outside, such as by deserialization.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class AnchorUpgradeTask implements Serializable {
    private int id;
    private int level;
    private int frontCoins;
    private int targetCoins;
    private int avtiveDays;
    private int duration;
    private int noDowngradePrivileges;
    private int callTimes;

    public int getLevel() {
        return level;
    }

    public int getTargetCoins() {
        return targetCoins;
    }

    public int getAvtiveDays() {
        return avtiveDays;
    }

    public int getCallTimes() {
        return callTimes;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "AnchorUpgradeTaskBean{" +
                "id=" + id +
                ", level=" + level +
                ", frontCoins=" + frontCoins +
                ", targetCoins=" + targetCoins +
                ", avtiveDays=" + avtiveDays +
                ", duration=" + duration +
                ", noDowngradePrivileges=" + noDowngradePrivileges +
                ", callTimes=" + callTimes +
                '}';
    }
}
