/*
 * Serializable record of one day in the sign-in calendar: an id, a currency type and an award
 * amount read through getters, plus a signed flag that callers set; signed is transient, so Java
 * serialization skips it.
 */
package com.quabeno.live.ui.signin.bean;

import java.io.Serializable;

public class SignInRewardBean implements Serializable {
    private int id;
    private int currencyType;
    private int award;
    private transient boolean signed;

    public int getId() {
        return id;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public int getAward() {
        return award;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    @Override
    public String toString() {
        return "SignInRewardBean{" +
                "id=" + id +
                ", currencyType=" + currencyType +
                ", award=" + award +
                ", isSign=" + signed +
                '}';
    }
}
