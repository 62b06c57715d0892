/*
 * Carries the sign-in completion reply: an nday count and two reward flags, of which only nday and
 * enableDrawReward have getters.
 */
package com.quabeno.live.network.bean.response;

import java.io.Serializable;

public class SignInFinishResponse implements Serializable {

    /**
     * No getter reads this flag; it appears only in toString.
     */
    private int enableCheckinReward;
    private int nday;
    private int enableDrawReward;

    public int getNday() {
        return nday;
    }

    public int getEnableDrawReward() {
        return enableDrawReward;
    }

    @Override
    public String toString() {
        return "SignInFinishResponse{" +
                "enableCheckinReward=" + enableCheckinReward +
                ", nday=" + nday +
                ", enableDrawReward=" + enableDrawReward +
                '}';
    }
}
