package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/**
 * Stand-in for NewbieGuide's OnGuideChangedListener (not served by any registry): told when the
 * guide layer is shown and when it is removed.
 */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
