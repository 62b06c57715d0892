/*
 * Holds the two steps both dialog bases share, so they behave the same: configure lets a window
 * draw under a transparent status bar, and showSafely adds a dialog fragment through a transaction
 * that is allowed after state save.
 */
package com.quabeno.live.base;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Window and showing steps shared by the two dialog bases. */
final class DialogWindows {

    private DialogWindows() {
    }

    static void configure(Window window) {
        if (window == null) {
            return;
        }
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent status-bar color to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Adds dialog to manager unless it is added or there is no live manager; true when added. */
    static boolean showSafely(DialogFragment dialog, FragmentManager manager) {
        // A destroyed manager is refused so the method never reports an add that cannot happen;
        // the tag is the class's simple name, so two dialogs of one class share a tag.
        if (manager == null || dialog.isAdded() || manager.isDestroyed()) {
            return false;
        }
        manager.beginTransaction()
                .add(dialog, dialog.getClass().getSimpleName())
                .commitAllowingStateLoss();
        return true;
    }
}
