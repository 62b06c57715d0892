/*
 * Serializable notice with the caller's uin and profile fields; age is text, like IMUserInfo's
 * age.
 */
package com.cloud.im.model.mediacall.livevideo;

import java.io.Serializable;

/**
 * A live video call came in.
 */
public class IMLiveVideoConnectNotify implements Serializable {
    public long fromUin;
    public String fromNickname;
    public String avatar;
    public String age;
    public String country;
    public String countryIcon;
}
