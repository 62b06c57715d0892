/*
 * Carries two integer flags from the bonus-task status reply, enableBonusTask and weekly, bound by
 * @SerializedName and exposed through plain getters and setters. A key missing from the JSON
 * leaves its field at 0.
 */
package com.quabeno.live.network.bean.remain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BonusTaskStatusResponse implements Serializable {

    @SerializedName("enableBonusTask")
    private int enableBonusTask;
    @SerializedName("weekly")
    private int weekly;

    public int getEnableBonusTask() {
        return enableBonusTask;
    }

    public void setEnableBonusTask(int enableBonusTask) {
        this.enableBonusTask = enableBonusTask;
    }

    public int getWeekly() {
        return weekly;
    }

    public void setWeekly(int weekly) {
        this.weekly = weekly;
    }
}
