/*
 * Wraps the single SignInRewardDaysBean that a sign-in reward reply returns, which is null if it
 * was never set.
 */
package com.quabeno.live.network.bean.response;

import com.quabeno.live.ui.signin.bean.SignInRewardDaysBean;

import java.io.Serializable;

public class SignInRewardResponse implements Serializable {

    private SignInRewardDaysBean checkinReward;

    public SignInRewardDaysBean getCheckinReward() {
        return checkinReward;
    }
}
