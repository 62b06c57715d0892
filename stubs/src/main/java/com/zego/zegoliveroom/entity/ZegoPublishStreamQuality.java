package com.zego.zegoliveroom.entity;

/**
 * Stand-in for ZEGO LiveRoom's ZegoPublishStreamQuality (not served by any registry): the quality
 * report of a published stream; the stand-in sends none.
 */
public class ZegoPublishStreamQuality {
}
