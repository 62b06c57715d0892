package com.cloud.im.socket;

/**
 * The trace of one call for the call report: who called whom, its steps and times, and the
 * state of the IM connection (IMState, shared by the socket client) and of the media engine.
 */
public class IMSTracker {

    /** The IM connection's times (ms), updated by the socket client. */
    public static class IMState {
        public boolean isIMLiving;
        public long lastReConnectTime;
        public long lastHeartBeatReqTime;
        public long lastHeartBeatRspTime;
        public long lastPermissionReqTime;
        public long lastPermissionRspTime;
        public long lastLiveHeartReqTime;
        public long lastLiveHeartRspTime;
    }

    /** The media engine's state as last reported. */
    public static class ZGState {
        public boolean isZGLiving;
        public int zgLoginError;
        public int zgPushError;
        public int zgPullError;
    }

    public static final IMState IM_STATE = new IMState();

    private final String roomId;
    private final long reporterUid;
    private final long fromUid;
    private final long toUid;
    private final int type;
    private int step;
    private long connectTime;
    private long finishTime;
    private long videoDuration;
    private String finishReason = "";

    public IMSTracker(String roomId, long reporterUid, long fromUid, long toUid, int type) {
        this.roomId = roomId;
        this.reporterUid = reporterUid;
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.type = type;
    }

    /** The call went one step further: 1 started, 2 accepted, 3 connected, 4 finished. */
    public void step(int step) {
        this.step = step;
        if (step == 3 && connectTime == 0) {
            connectTime = System.currentTimeMillis();
        }
    }

    public void finish(String reason, long durationSeconds) {
        step = 4;
        finishReason = reason;
        finishTime = System.currentTimeMillis();
        videoDuration = durationSeconds;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getReporterUid() {
        return reporterUid;
    }

    public long getFromUid() {
        return fromUid;
    }

    public long getToUid() {
        return toUid;
    }

    public int getType() {
        return type;
    }

    public int getStep() {
        return step;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public String getFinishReason() {
        return finishReason;
    }

    /** One-to-one calls have no live part; these stay empty. */
    public String getLiveId() {
        return "";
    }

    public long getLiveStartTime() {
        return 0;
    }

    public long getLiveEndTime() {
        return 0;
    }

    public long getLiveDuration() {
        return 0;
    }
}
