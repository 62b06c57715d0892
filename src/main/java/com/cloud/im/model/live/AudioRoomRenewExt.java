/*
 * Serializable extra of a room-renew message, pairing the new expiry with the renewing user.
 */
package com.cloud.im.model.live;

import com.cloud.im.model.UserInfo;
import java.io.Serializable;

/**
 * The room was renewed until expireTime (ms) by userInfo.
 */
public class AudioRoomRenewExt implements Serializable {
    public long expireTime;
    public UserInfo userInfo;
}
