package com.quabeno.live.ui.pay;

import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;

import org.junit.After;
import org.junit.Before;

/** Starts the back end as the start driver does and signs a user in; me is that user on the server. */
public abstract class SignedInServerTestBase {
    protected BackendServer server;
    protected BackendState.User me;

    @Before
    public void startServerAndSignIn() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-pay");
        me = server.state.userOfToken(AppPrefs.getInstance().getToken());
    }

    @After
    public void stopServer() throws Exception {
        ShowApp.stopBackEnd();
    }

    protected static String nonce() {
        return java.util.UUID.randomUUID().toString();
    }
}
