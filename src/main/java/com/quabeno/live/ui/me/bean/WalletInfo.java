/*
 * A read-only summary filled by deserialization. All three amounts are longs, and
 * CoinDetailFragment puts each into its own string resource.
 */
package com.quabeno.live.ui.me.bean;

import java.io.Serializable;

/**
 * A host's wallet summary.
 */
public class WalletInfo implements Serializable {
    private long balance;
    private long todayIncome;
    private long totalIncome;

    public long getBalance() {
        return balance;
    }

    public long getTodayIncome() {
        return todayIncome;
    }

    public long getTotalIncome() {
        return totalIncome;
    }
}
