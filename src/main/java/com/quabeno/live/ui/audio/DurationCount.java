/*
 * Immutable pair of an amount and a count, both set once in the constructor and only read
 * afterwards.
 */
package com.quabeno.live.ui.audio;

public class DurationCount {

    private long amount;
    private int count;

    public DurationCount(long amount, int count) {
        this.amount = amount;
        this.count = count;
    }

    public long getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }
}
