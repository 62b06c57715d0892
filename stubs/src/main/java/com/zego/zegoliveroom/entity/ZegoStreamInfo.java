package com.zego.zegoliveroom.entity;

/**
 * Stand-in for ZEGO LiveRoom's ZegoStreamInfo (not served by any registry): a stream in a room.
 */
public class ZegoStreamInfo {
    public String userID = "";
    public String userName = "";
    public String streamID = "";
    public String extraInfo = "";
}
