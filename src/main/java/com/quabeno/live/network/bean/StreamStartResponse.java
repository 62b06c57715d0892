/*
 * Carries the streamId parsed from JSON. It reads 0 if the key is missing, because Gson leaves the
 * primitive at its default.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StreamStartResponse implements Serializable {
    @SerializedName("streamId")
    private long streamId;

    public long getStreamId() {
        return streamId;
    }

    @Override
    public String toString() {
        return "StreamStartResponse{" +
                "streamId=" + streamId +
                '}';
    }
}
