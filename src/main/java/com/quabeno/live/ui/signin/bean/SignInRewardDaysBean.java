/*
 * Serializable record of a drawn sign-in reward; only the amount has a getter, and toString prints
 * all three fields.
 */
package com.quabeno.live.ui.signin.bean;

import java.io.Serializable;

public class SignInRewardDaysBean implements Serializable {
    private int id;
    private int currencyType;
    private int reward;

    public int getReward() {
        return reward;
    }

    @Override
    public String toString() {
        return "SignInRewardDaysBean{" +
                "id=" + id +
                ", currencyType=" + currencyType +
                ", reward=" + reward +
                '}';
    }
}
