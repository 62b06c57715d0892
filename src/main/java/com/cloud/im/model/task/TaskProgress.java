/*
 * Serializable counters for one peer's bonus task; isFinished checks them against targets the
 * caller gives, and needReport inverts reported.
 */
package com.cloud.im.model.task;

import java.io.Serializable;

/**
 * Progress of a chat bonus task with one peer: replies received, pictures and voices delivered since
 * startTime, the tip still to show and whether the result was reported.
 */
public class TaskProgress implements Serializable {
    public long convId;
    public long startTime;
    public int responseCount;
    public int imageCount;
    public int voiceCount;
    public int tipType;
    public boolean reported;

    /** Whether the counts reached the targets given. */
    public boolean isFinished(int responseTarget, int imageTarget, int voiceTarget) {
        // Example: counts 3, 1, 0 against targets 3, 1, 1 give false because voiceCount 0 is below
        // 1; a target of 0 or less is always met.
        return responseCount >= responseTarget && imageCount >= imageTarget && voiceCount >= voiceTarget;
    }

    public boolean needReport() {
        return !reported;
    }
}
