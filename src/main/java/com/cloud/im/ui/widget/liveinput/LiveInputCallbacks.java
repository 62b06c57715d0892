package com.cloud.im.ui.widget.liveinput;

import com.cloud.im.model.live.AtUin;

import java.util.List;

/**
 * Callbacks of the room input bar (IMLiveInputView) and its edit dialog.
 */
public interface LiveInputCallbacks {

    /** Text input. */
    interface InputCallback {
        void onSendText(String text);

        /** Text with the users mentioned in it. */
        void onSendTextWithTags(String text, List<AtUin> atUins);

        /** The input or keyboard was shown (true) or hidden (false). */
        void onToggle(boolean shown);
    }

    /** The menu buttons of the bar; each reports the button's current state where it has one. */
    interface MenuCallback {
        void onTabSelected(int emojiState);

        void onPageChanged(int musicState);

        void onReset();

        void onGiftSelected(int voiceState);

        void onNumberSelected(int speakState);

        void onRefresh();
    }

    /** One object taking both. */
    interface AllCallback extends InputCallback, MenuCallback {
    }
}
