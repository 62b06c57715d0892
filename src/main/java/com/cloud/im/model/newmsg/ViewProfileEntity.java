package com.cloud.im.model.newmsg;

/**
 * Someone viewed the profile; how many views today.
 */
public class ViewProfileEntity extends MessageExtension {
    public int dailyViewCount;
}
