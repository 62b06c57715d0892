/*
 * Reports whether recording is active, along with its start time, duration and minimum duration as
 * ints. The start time is the only value with a setter, so callers can overwrite it locally.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecordingStatus implements Serializable {
    @SerializedName("isRecording")
    private boolean isRecording;
    /**
     * Stored as an int, so it cannot hold a millisecond epoch timestamp, which exceeds
     * 2,147,483,647.
     */
    @SerializedName("recordingStartTime")
    private int recordingStartTime;
    @SerializedName("recordingDuration")
    private int recordingDuration;
    @SerializedName("minRecordingDuration")
    private int minRecordingDuration;

    public boolean isRecording() {
        return isRecording;
    }

    public int getRecordingStartTime() {
        return recordingStartTime;
    }

    public void setRecordingStartTime(int recordingStartTime) {
        this.recordingStartTime = recordingStartTime;
    }

    public int getRecordingDuration() {
        return recordingDuration;
    }

    public int getMinRecordingDuration() {
        return minRecordingDuration;
    }
}
