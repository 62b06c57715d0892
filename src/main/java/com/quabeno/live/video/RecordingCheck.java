/*
 * Has a single method, so a lambda can serve as the check.
 */
package com.quabeno.live.video;

/**
 * Asked before a recording segment starts; a false answer keeps the shutter from recording.
 */
public interface RecordingCheck {
    boolean canRecord();
}
