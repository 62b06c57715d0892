/*
 * A panel entry holding coins, an amount and an extra value. getItemType returns the type fixed at
 * construction, which BaseQuickAdapter's multi-type support reads to pick a row layout.
 */
package com.quabeno.live.ui.adsgetcoin.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdsCoinPanelItem implements MultiItemEntity {

    private int coins;
    private int itemType;
    private int amount;
    private int extra;

    /**
     * Arguments run type, amount, coins, extra, which differs from the field order, so callers
     * pass coins third.
     */
    public AdsCoinPanelItem(int itemType, int amount, int coins, int extra) {
        this.itemType = itemType;
        this.amount = amount;
        this.coins = coins;
        this.extra = extra;
    }

    public int getCoins() {
        return coins;
    }

    public int getAmount() {
        return amount;
    }

    public int getExtra() {
        return extra;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
