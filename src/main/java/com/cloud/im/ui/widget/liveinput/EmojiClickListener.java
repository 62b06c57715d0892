/*
 * The adapter calls onItemAction; only the ACTION_CLICK_ITEM action is forwarded to onEmojiClick,
 * and other actions are dropped. Both methods do nothing by default, so subclasses override only
 * what they need.
 */
package com.cloud.im.ui.widget.liveinput;

import android.view.View;

/**
 * Taps on the emojis of the room emoji panel. The adapter reports onItemAction; by default that
 * reports onEmojiClick for a tap on an item ("ACTION_CLICK_ITEM").
 */
public abstract class EmojiClickListener {

    public void onItemAction(int page, View view, String action, String emojiKey, int position) {
        if ("ACTION_CLICK_ITEM".equals(action)) {
            onEmojiClick(page, view, action, emojiKey, position);
        }
    }

    public void onEmojiClick(int page, View view, String action, String emojiKey, int position) {
    }
}
