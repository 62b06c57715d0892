/*
 * Adds maxCount to every PrivacyPictureEntity field, so it passes a type check for either class.
 */
package com.cloud.im.model.newmsg;

/**
 * A private (paid) picture: file, size, price, expiry and unlock state (PrivacyPictureEntity, as
 * the receiving side's holder checks it), and how many may unlock it.
 */
public class MsgImageEntity extends PrivacyPictureEntity {
    public int maxCount;
}
