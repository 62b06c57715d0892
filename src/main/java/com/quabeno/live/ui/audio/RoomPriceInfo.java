/*
 * Immutable price option with price, duration, type and bonus, all fixed at construction. The
 * three-argument constructor leaves bonus at 0, so an absent bonus reads the same as a zero one.
 */
package com.quabeno.live.ui.audio;

public class RoomPriceInfo {

    private long price;
    private int duration;
    private int type;
    private long bonus;

    public RoomPriceInfo(long price, int duration, int type) {
        this.price = price;
        this.duration = duration;
        this.type = type;
    }

    public RoomPriceInfo(long price, int duration, int type, long bonus) {
        this.price = price;
        this.duration = duration;
        this.type = type;
        this.bonus = bonus;
    }

    public long getPrice() {
        return price;
    }

    public int getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public long getBonus() {
        return bonus;
    }
}
