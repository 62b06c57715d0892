/*
 * Read-only record: the fields are private with getters only and there is no constructor, so this
 * class never assigns them and each reads as its default unless filled from outside.
 */
package com.cloud.im.model.notify;

import java.io.Serializable;

/**
 * One payment notice of the pay-notify log.
 */
public class PayNotifyInfo implements Serializable {
    private String orderId;
    private String productId;
    private int status;
    private long time;

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }
}
