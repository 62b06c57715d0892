package com.cloud.im.ui.widget.liveinput;

import android.view.View;

import com.cloud.im.http.model.IMLiveGiftBean;

/**
 * Taps on the gifts of the room gift panel. The adapter reports onItemAction; by default that
 * reports onGiftSelected for a tap on an item ("ACTION_CLICK_ITEM").
 */
public abstract class GiftClickListener {

    /**
     * Any action other than ACTION_CLICK_ITEM is dropped unless a subclass overrides this method.
     */
    public void onItemAction(int page, View view, String action, IMLiveGiftBean gift, int position) {
        if ("ACTION_CLICK_ITEM".equals(action)) {
            onGiftSelected(page, view, action, gift, position);
        }
    }

    /**
     * Does nothing by default; subclasses override it to act on the selected gift.
     */
    public void onGiftSelected(int page, View view, String action, IMLiveGiftBean gift, int position) {
    }
}
