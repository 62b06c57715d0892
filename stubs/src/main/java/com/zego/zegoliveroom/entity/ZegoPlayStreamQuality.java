package com.zego.zegoliveroom.entity;

/**
 * Stand-in for ZEGO LiveRoom's ZegoPlayStreamQuality (not served by any registry): the quality
 * report of a played stream; the stand-in sends none.
 */
public class ZegoPlayStreamQuality {
}
