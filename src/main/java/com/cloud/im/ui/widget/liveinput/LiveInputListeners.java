/*
 * Groups the callbacks that a live-room input panel reports through. They cover emoji sends, gift
 * sends and gift-button clicks, text sends with or without tagged AtUin elements, panel toggling,
 * and gift panel events such as reset, refresh, and tab, page, gift and number selection.
 */
package com.cloud.im.ui.widget.liveinput;

import android.view.View;

import com.cloud.im.http.model.IMLiveGiftBean;
import com.cloud.im.model.live.AtUin;
import com.cloud.im.model.live.LiveMember;

import java.util.List;

public interface LiveInputListeners {

    /**
     * Implements all four interfaces, so a single object can be passed wherever any of them is
     * expected; a concrete subclass must supply every method.
     */
    abstract class CompositeListener implements EmojiSendListener,
            GiftSendListener, InputActionListener, GiftPanelListener {

    }

    interface EmojiSendListener {
        void onSendEmoji(int page, String emojiKey, int position);
    }

    interface GiftSendListener {
        void onGiftSent(int page, IMLiveGiftBean giftBean, List<LiveMember> members, int num);
        void onGiftClick(View view);
    }

    interface InputActionListener {
        void onSendText(String text);
        void onSendTextWithTags(String text, List<AtUin> elements);
        void onToggle(boolean show);
    }

    interface GiftPanelListener {
        void onReset();
        void onTabSelected(int tabPosition);
        void onRefresh();
        void onPageChanged(int pos);
        void onGiftSelected(int pos);
        void onNumberSelected(int pos);
    }

}
