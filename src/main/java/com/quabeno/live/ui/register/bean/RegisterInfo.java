/*
 * Holds the sign-up answers in one shared object, filled step by step by the login and
 * registration screens and read when the account is made. The fields are public and written
 * directly; reset() returns every one to its default so a new sign-up starts from nothing.
 */
package com.quabeno.live.ui.register.bean;

/**
 * What the login and registration screens collect before the account is created: login sets the
 * open id and its source type (1 Facebook, 2 Google, 3 device) and any email the provider gave; the
 * name, email, gender and age screens add theirs.
 */
public class RegisterInfo {

    /**
     * One object for the whole process; its values stay until reset() is called.
     */
    private static final RegisterInfo INSTANCE = new RegisterInfo();

    public String openId;
    public int type;
    public String email;
    public String nickName;
    public String gender;
    public String age;
    public String photos;
    public String statusValue;
    public String mediaSource;
    public String campaign;

    public static RegisterInfo getInstance() {
        return INSTANCE;
    }

    public void reset() {
        openId = null;
        // 0 matches none of the login source types, so a cleared object carries no source.
        type = 0;
        email = null;
        nickName = null;
        gender = null;
        age = null;
        photos = null;
        statusValue = null;
        mediaSource = null;
        campaign = null;
    }
}
