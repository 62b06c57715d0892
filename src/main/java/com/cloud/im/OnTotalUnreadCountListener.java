/*
 * A single-method callback that receives the combined unread count as one integer.
 */
package com.cloud.im;

/**
 * Told of the total unread count (chats and notices). Called on the main thread.
 */
public interface OnTotalUnreadCountListener {

    void onTotalUnreadCountChanged(int count);
}
