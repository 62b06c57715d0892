/*
 * Test base that starts a fresh back end before each test, signs a device in and keeps the
 * server's record of that user in me, so subclasses can set or read its fields directly. The back
 * end is stopped after each test, and the helpers give a fresh nonce and the text of the latest
 * toast.
 */
package com.quabeno.live.ui.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/** Starts the back end as the start driver does and signs a user in; me is that user on the server. */
public abstract class SignedInServerTestBase {
    protected BackendServer server;
    protected BackendState.User me;

    @Before
    public void startServerAndSignIn() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-pay");
        // Looks the user up by the token the sign-in stored, so me reflects what the server holds
        // for this device.
        me = server.state.userOfToken(AppPrefs.getInstance().getToken());
    }

    @After
    public void stopServer() throws Exception {
        ShowApp.stopBackEnd();
    }

    protected static String nonce() {
        // A new random UUID on every call.
        return java.util.UUID.randomUUID().toString();
    }

    /** The text of the latest toast; the app's toasts carry it in their own view. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet.
        return toast == null ? null : firstText(toast.getView());
    }

    /**
     * Depth first in child order: returns the first TextView with non-empty text, passing over
     * empty ones, or null when the tree has none.
     */
    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
