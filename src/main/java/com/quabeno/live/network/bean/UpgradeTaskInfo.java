/*
 * Holds a user's current upgrade progress (level, active days, cumulative coins, call times, head
 * picture) alongside the list of AnchorUpgradeTask level rules. currentTargetCoins and
 * currentAvgDuration are stored and printed by toString but have no getters. Nothing here sets a
 * field, so values arrive only when the object is filled from outside.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;
import java.util.List;

public class UpgradeTaskInfo implements Serializable {
    private int currentLevel;
    private int currentTargetCoins;
    private int currentActiveDays;
    private int currentAvgDuration;
    private int currentCumulativeCoins;
    private int currentCallTimes;
    private String headPic;
    /**
     * Returned as the stored list itself; null if it was never filled.
     */
    private List<AnchorUpgradeTask> anchorUpgradeTaskList;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurrentActiveDays() {
        return currentActiveDays;
    }

    public int getCurrentCumulativeCoins() {
        return currentCumulativeCoins;
    }

    public String getHeadPic() {
        return headPic;
    }

    public List<AnchorUpgradeTask> getAnchorUpgradeTaskList() {
        return anchorUpgradeTaskList;
    }

    public int getCurrentCallTimes() {
        return currentCallTimes;
    }

    @Override
    public String toString() {
        return "UpgradeTaskInfoResponse{" +
                "currentLevel=" + currentLevel +
                ", currentTargetCoins=" + currentTargetCoins +
                ", currentActiveDays=" + currentActiveDays +
                ", currentAvgDuration=" + currentAvgDuration +
                ", currentCumulativeCoins=" + currentCumulativeCoins +
                ", currentCallTimes=" + currentCallTimes +
                ", headPic='" + headPic + '\'' +
                ", anchorUpgradeTaskList=" + anchorUpgradeTaskList +
                '}';
    }
}
