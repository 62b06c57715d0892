/*
 * Event describing a like toggle on a list item: its position, the new like state, the user id and
 * optional extra values. The four constructors differ only in which of stateFlag, count and
 * extraFlag they set; any one left out keeps the Java default of false or 0.
 */
package com.quabeno.live.ui.home;

/**
 * 点击红心事件回调
 */
public class LikeEvent {
    private boolean isLike; //点赞状态

    private boolean extraFlag;

    public boolean isExtraFlag() {
        return extraFlag;
    }

    public int getCount() {
        return count;
    }

    private int count;

    public long getUserId() {
        return userId;
    }

    public boolean isStateFlag() {
        return stateFlag;
    }

    private long userId;

    public boolean isLike() {
        return isLike;
    }

    public LikeEvent(int position, boolean isLike, long userId) {
        this.position = position;
        this.isLike = isLike;
        this.userId = userId;
    }


    public LikeEvent(int position, boolean isLike, long userId, boolean stateFlag) {
        this.position = position;
        this.isLike = isLike;
        this.userId = userId;
        this.stateFlag = stateFlag;
    }

    /**
     * Sets count but not extraFlag, so extraFlag stays false.
     */
    public LikeEvent(int position, boolean isLike, long userId, boolean stateFlag, int count) {
        this.position = position;
        this.isLike = isLike;
        this.userId = userId;
        this.stateFlag = stateFlag;
        this.count = count;
    }

    /**
     * Sets extraFlag but not count, so count stays 0.
     */
    public LikeEvent(int position, boolean isLike, long userId, boolean stateFlag, boolean extraFlag) {
        this.position = position;
        this.isLike = isLike;
        this.userId = userId;
        this.stateFlag = stateFlag;
        this.extraFlag = extraFlag;
    }

    private int position;

    private boolean stateFlag;

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        // Includes only position, isLike and userId; the flags and count are left out.
        return "LikeEvent{" +
                "position=" + position +
                ", isLike=" + isLike +
                ", userId=" + userId +
                '}';
    }
}
