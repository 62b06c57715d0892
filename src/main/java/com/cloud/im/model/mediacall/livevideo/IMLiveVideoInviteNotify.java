/*
 * Serializable notice with the inviting host's uin and the same profile fields as
 * IMLiveVideoConnectNotify.
 */
package com.cloud.im.model.mediacall.livevideo;

import java.io.Serializable;

/**
 * A host invites to a live video call.
 */
public class IMLiveVideoInviteNotify implements Serializable {
    public long fromUin;
    public String fromNickname;
    public String avatar;
    public String age;
    public String country;
    public String countryIcon;
}
