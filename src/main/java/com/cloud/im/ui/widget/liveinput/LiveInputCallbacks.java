package com.cloud.im.ui.widget.liveinput;

/**
 * Callbacks of the room input bar (IMLiveInputView) and its edit dialog: the text input and menu
 * listeners declared in {@link LiveInputListeners}, under the names the bar uses.
 */
public interface LiveInputCallbacks {

    /** Text typed, text sent with its mentions, input shown or hidden. */
    interface InputCallback extends LiveInputListeners.InputActionListener {
    }

    /** The menu buttons of the bar, each with the button's state where it has one. */
    interface MenuCallback extends LiveInputListeners.GiftPanelListener {
    }

    /** One object taking both. */
    interface AllCallback extends InputCallback, MenuCallback {
    }
}
