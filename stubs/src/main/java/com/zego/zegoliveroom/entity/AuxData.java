package com.zego.zegoliveroom.entity;

/**
 * Stand-in for ZEGO LiveRoom's AuxData (not served by any registry): audio to mix into a published
 * stream; the stand-in publishes no media, so it is never read.
 */
public class AuxData {
}
