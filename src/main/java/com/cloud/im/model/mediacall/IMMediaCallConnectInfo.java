/*
 * Serializable notice with the caller's profile, the call kind and the room.
 */
package com.cloud.im.model.mediacall;

import java.io.Serializable;

/**
 * An incoming call or a connected call: caller, call type, room and allowed duration (s).
 */
public class IMMediaCallConnectInfo implements Serializable {
    public long fromUin;
    public String fromNickname;
    public String avatar;
    public String age;
    public String country;
    public String countryIcon;
    /**
     * VOICE, VIDEO or LIVE_VIDEO, or null when unset.
     */
    public IMMediaCallType mediaType;
    public String roomId;
    /**
     * An int, 0 until filled.
     */
    public int duration;
}
