/*
 * Carries the sign-in setup: a remind value, whether sign-in is done, the reward list and an nday
 * count, each with a getter. No field has @SerializedName, so a parser that matches by field name
 * needs keys equal to these field names.
 */
package com.quabeno.live.network.bean.response;

import com.quabeno.live.ui.signin.bean.SignInRewardBean;

import java.io.Serializable;
import java.util.List;

public class SignInConfigResponse implements Serializable {

    private int remind;
    private boolean isSign;
    /**
     * Stays null when nothing sets it; no empty list is created here.
     */
    private List<SignInRewardBean> checkinConfig;
    private int nday;

    public int getRemind() {
        return remind;
    }

    public boolean isSign() {
        return isSign;
    }

    public List<SignInRewardBean> getCheckinConfig() {
        return checkinConfig;
    }

    public int getNday() {
        return nday;
    }

    @Override
    public String toString() {
        return "SignInConfigResponse{" +
                "remind=" + remind +
                ", isSign=" + isSign +
                ", checkinConfig=" + checkinConfig +
                ", nday=" + nday +
                '}';
    }
}
