/*
 * Tests boost against a local back end. setUp starts the back end, signs in, keeps the user's
 * server record and starts the screen after the launcher. openBoost asks BoostNavigator to open
 * boost, then launches the intent it started, since Robolectric only records started activities.
 * Tests set the server record directly, then check both that record and the stored profile to see
 * what the app sent and what it read back.
 */
package com.quabeno.live.ui.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.home.adapter.NearbyListAdapter;
import com.quabeno.live.ui.me.activity.SettingActivity;
import com.quabeno.live.ui.subscription.SubscriptionActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Boost from the nearby list's entry: a VIP switches it on, anyone else is sent to VIP; a
 * boosted user switches it off from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostJobTest {

    private BackendServer server;
    /**
     * The signed-in user's record inside the back end, found through the uid in the stored
     * profile; tests set vipStatus on it and read boostState.
     */
    private BackendState.User me;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-boost");
        me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid());
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aVipSwitchesBoostOn() throws Exception {
        // VIP is set on the server, then the profile is fetched again so the app's stored copy
        // also shows VIP.
        me.vipStatus = 1;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        Activity boost = openBoost();
        // text_first switches boost on; the screen finishes, and both the server and the stored
        // profile must show boostState 1.
        ShowApp.tap(boost.findViewById(R.id.text_first));
        ShowApp.waitUntil(boost::isFinishing);

        assertEquals(1, me.boostState);
        assertEquals(1, AppPrefs.getInstance().getUserInfo().getBoostState());
        assertTrue(boost.isFinishing());

        // Settings then offer to cancel it: the cancel screen says so, and its word switches boost off.
        Activity settings = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // The cancel row only records an intent, so the next started intent is launched to check
        // the cancel screen.
        ShowApp.tap(settings.findViewById(R.id.setting_boost_cancel));
        Activity cancel = ShowApp.start(ShowApp.waitForNextStarted());
        assertEquals(BoostCancelActivity.class, cancel.getClass());
        TextView word = cancel.findViewById(R.id.tv_boost);
        assertEquals(cancel.getString(R.string.setting_boost_cancel), word.getText().toString());
        // Tapping the word must finish the screen and set boostState back to 0 on the server and
        // in the stored profile.
        ShowApp.tap(word);
        ShowApp.waitUntil(cancel::isFinishing);
        assertEquals(0, me.boostState);
        assertEquals(0, AppPrefs.getInstance().getUserInfo().getBoostState());
    }

    @Test
    public void aNonVipIsSentToTheSubscription() throws Exception {
        // vipStatus is left unset here, so the user is not a VIP.
        Activity boost = openBoost();
        ShowApp.tap(boost.findViewById(R.id.text_first));

        assertEquals(SubscriptionActivity2.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
        // The boost state stays 0, and a direct supportBoost call to the back end must answer 403.
        assertEquals(0, me.boostState);
        // The back end refuses it as well.
        assertEquals(403, ApiClient.getService().supportBoost("n", 1L, 1).blockingFirst().getStatus());
    }

    @Test
    public void theNearbyListsBoostIconOpensBoost() throws Exception {
        // A second user with coordinates is added so the nearby list has a row to show.
        BackendState.User near = SeedUsers.add(server, "near", 1, "US", true);
        near.latitude = 40.177015;
        near.longitude = 116.35585;
        Activity home = ShowApp.start(HomeActivity.startWithStartType(RuntimeEnvironment.getApplication(), 1));
        View[] icon = new View[1];
        // The list is searched on every poll, since it may not exist yet; the assignment keeps the
        // boost icon once it is found.
        ShowApp.waitUntil(() -> {
            RecyclerView list = SeedUsers.list(home.getWindow().getDecorView(), NearbyListAdapter.class);
            return list != null && (icon[0] = list.findViewById(R.id.img_boost)) != null;
        });
        assertEquals(View.VISIBLE, icon[0].getVisibility());
        ShowApp.tap(icon[0]);
        assertEquals(BoostActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
    }

    private static Activity openBoost() throws Exception {
        // BoostNavigator only requests the screen; the intent it started is then launched and
        // returned.
        BoostNavigator.openBoostIfNeeded();
        return ShowApp.start(ShowApp.waitForNextStarted());
    }
}
