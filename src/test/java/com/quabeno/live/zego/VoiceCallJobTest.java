/*
 * Drives the voice call screen against the local back end and a second IM connection that acts as
 * the host. setUp seeds a host, signs the device in, and gives the signed-in user VIP status and a
 * balance of 300 in the back end's record. It copies that record into AppPrefs and connects both
 * IM clients; tearDown closes them before it stops the back end. Each test starts a call, reads
 * the host's "start" message, answers with an op and checks how the screen ends.
 */
package com.quabeno.live.zego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cloud.im.MessageManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quabeno.live.ImPeer;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.zego.ui.VoiceCallActivity;
import com.quabeno.live.zego.ui.dialog.AuthEstimateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A VIP calls a host by voice from the host's profile; the host's second IM client sees the
 * call and accepts it, the call counts its time and the caller hangs up: the call screen closes and
 * the rating shows on the profile; a declined call ends at once.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallJobTest {
    private BackendServer server;
    private BackendState.User host;
    private ImPeer hostClient;
    private long me;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        server.state.config.put("noAds", 1);
        host = SeedUsers.add(server, "hana", SeedUsers.HOST, "US", true);
        ShowApp.signIn("device-voice-call");
        BackendState.User self = server.state.userOfToken(AppPrefs.getInstance().getToken());
        self.vipStatus = 1;
        self.balance = 300;
        me = self.userId;
        // The server's record goes through Gson into UserInfo, so the app's stored profile is
        // built from the same fields the back end holds.
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(self), UserInfo.class));
        // Signed in with a token issued for the host, this client receives what the app sends to
        // the host and answers in the host's name.
        hostClient = new ImPeer(AppPrefs.getInstance().getImUrl(), server.state.issueToken(host));
        // The screens' IM connect reads the settings file of this test's application, while AppPrefs,
        // made by an earlier test in this JVM, may still write another one: connect as they do.
        MessageManager.getInstance().connect(AppPrefs.getInstance().getImUrl(), AppPrefs.getInstance().getToken());
    }

    @After
    public void tearDown() throws Exception {
        hostClient.close();
        MessageManager.getInstance().disconnect();
        ShowApp.stopBackEnd();
    }

    private VoiceCallActivity call() throws Exception {
        FeedUserInfo peer = new FeedUserInfo();
        peer.setUserId(host.userId);
        peer.setUserName(host.userName);
        VoiceCallActivity screen = (VoiceCallActivity) ShowApp.start(
                VoiceCallActivity.createIntent(RuntimeEnvironment.getApplication(), peer, false, 0));
        // The host's client takes the next "call" message; its op must be "start", so the screen
        // has placed the call before the test answers.
        JsonObject start = hostClient.next("call");
        assertEquals("start", start.get("op").getAsString());
        return screen;
    }

    private void answer(String op) throws Exception {
        // Sends op as the host, addressed to me, the signed-in user's id that setUp saved.
        hostClient.sendCall(me, op, "call", 1, null);
    }

    @Test
    public void anAcceptedVoiceCallIsTimedAndEndsInTheRating() throws Exception {
        FragmentActivity details = SeedUsers.openFirstHotProfile();
        // The voice button works only once the profile has set its click listener, so the test
        // waits for that before tapping.
        ShowApp.waitUntil(() -> details.findViewById(R.id.img_voice).hasOnClickListeners());
        ShowApp.tap(details.findViewById(R.id.img_voice));
        // The tap asks for the call screen; the test starts the activity it requested and checks
        // the host's "start" as call() does.
        VoiceCallActivity screen = (VoiceCallActivity) ShowApp.start(ShowApp.waitForNextStarted());
        assertEquals("start", hostClient.next("call").get("op").getAsString());
        answer("accept");
        View body = screen.findViewById(R.id.body_binding);
        ShowApp.waitUntil(() -> body.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, body.getVisibility());

        // Hanging up from inside the running call sends op "end" to the host, not the "hangup" the
        // host sends in the declined test.
        ShowApp.tap(body.findViewById(R.id.img_decline));
        JsonObject end = hostClient.next("call");
        assertEquals("end", end.get("op").getAsString());
        // The voice screen closes; the rating shows on the profile below it, as after a video call.
        assertTrue(screen.isFinishing());
        // The dialog counts only once its view exists, since the duration is read from that view
        // below.
        ShowApp.waitUntil(() -> details.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AuthEstimateDialog && f.getView() != null));
        View rating = details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AuthEstimateDialog).findFirst().get().getView();
        // It gives the call's time as the call's screen showed it.
        String duration = ((TextView) rating.findViewById(R.id.tv_time)).getText().toString();
        // Two digits, a colon, two digits: "Duration: 00:03" passes, while "Duration: 3s" fails
        // and the assertion message shows that text.
        assertTrue(duration, duration.matches("Duration: \\d\\d:\\d\\d"));
    }

    @Test
    public void aDeclinedVoiceCallEnds() throws Exception {
        VoiceCallActivity screen = call();
        // The host answers "hangup" without accepting first; the wait below ends as soon as the
        // screen is finishing.
        answer("hangup");
        ShowApp.waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
