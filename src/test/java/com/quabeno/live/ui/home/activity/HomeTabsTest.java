/*
 * Exercises HomeActivity, which each test starts directly after signing in. The tests cover tab
 * switching, the hosts shown on the message tab, and the nearby link handed to a running home.
 * They also check that an ImCallEvent posted on EventBus opens the video or voice call screen. The
 * permission dialog is covered twice: once granted through AndPermission's BridgeActivity, and
 * once with the host's overlay row answered from Settings. Robolectric only records started
 * activities, so each test reads the recorded intents and builds the screens it needs.
 */
package com.quabeno.live.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cloud.im.model.UserInfo;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.ui.dialog.PermissionDialog;
import com.quabeno.live.ui.home.ImCallEvent;
import com.quabeno.live.ui.home.hot.NearbyFragment;
import com.quabeno.live.widget.JumpRouter;
import com.quabeno.live.zego.ui.VideoCallActivity;
import com.quabeno.live.zego.ui.VoiceCallActivity;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home screen's tabs, and the call buttons' ImCallEvent opening the call screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private HomeActivity home;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-home");
        // Home is started directly, without the launcher, so each test begins on the home tab.
        home = (HomeActivity) ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void tabsSwitchThePages() {
        assertEquals(HomeActivity.TAB_HOME, pager().getCurrentItem());
        assertTrue(HomeActivity.homeForeground);

        ShowApp.tap(home.findViewById(R.id.tab_msg));
        assertEquals(HomeActivity.TAB_MESSAGE, pager().getCurrentItem());
        assertTrue(home.findViewById(R.id.tab_msg).isSelected());
        assertFalse(home.findViewById(R.id.tab_home).isSelected());

        // startWithType builds an intent that the running home receives through onNewIntent, which
        // switches it to the live tab without a new screen.
        home.onNewIntent(HomeActivity.startWithType(home, "live"));
        assertEquals(HomeActivity.TAB_LIVE, pager().getCurrentItem());
    }

    /** A man's message tab shows the hosts online to greet, above his conversations. */
    @Test
    public void theMessageTabShowsAManTheHostsOnline() throws Exception {
        SeedUsers.add(server, "Ivy", SeedUsers.HOST, "US", true);
        // The signed-in user's gender is set to 1 on the server, and the user info is fetched
        // again so the app sees the new value.
        server.state.userOfToken(AppPrefs.getInstance().getToken()).gender = 1;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());

        ShowApp.tap(home.findViewById(R.id.tab_msg));
        RecyclerView hosts = home.findViewById(R.id.include_im_recommend).findViewById(R.id.recycler_view);
        // The test passes once the recommended-host list has exactly the one seeded host and its
        // row is in view.
        ShowApp.waitUntil(() -> hosts.getChildCount() == 1 && ShowApp.inSight(hosts.getChildAt(0)));
    }

    @Test
    public void theNearbyLinkOnARunningHomeShowsTheNearbyPage() throws Exception {
        JumpRouter.openLink(home, "gaga://gaga.live/nearby");
        // The system hands the link's single-top intent to the running home.
        home.onNewIntent(ShowApp.waitForNextStarted());
        // Home finishes once it gets the link, and the next recorded start is the screen that
        // shows the nearby page.
        assertTrue(home.isFinishing());

        FragmentActivity next = (FragmentActivity) ShowApp.start(ShowApp.waitForNextStarted());
        ShowApp.waitUntil(() -> next.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NearbyFragment && f.isResumed()));
    }

    @Test
    public void aVideoCallEventOpensTheVideoCallScreen() throws Exception {
        // A type of 2 leads to VideoCallActivity and, in the next test, 1 leads to
        // VoiceCallActivity. The UserInfo's uid, nickname and the age string "31" reach the call
        // screen as a FeedUserInfo with age 31.
        EventBus.getDefault().post(new ImCallEvent(42, 2, user(42, "Bea", "31")));

        Intent call = ShowApp.waitForNextStarted();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        FeedUserInfo peer = (FeedUserInfo) call.getSerializableExtra("USER");
        assertEquals(42, peer.getUserId());
        assertEquals("Bea", peer.getUserName());
        assertEquals(31, peer.getAge());
        // The default here is true, so this assertion passes only if the screen wrote IS_PASSIVE
        // as false.
        assertFalse(call.getBooleanExtra("IS_PASSIVE", true));
    }

    @Test
    public void aVoiceCallEventOpensTheVoiceCallScreen() throws Exception {
        // An empty age string still opens the call screen.
        EventBus.getDefault().post(new ImCallEvent(43, 1, user(43, "Cy", "")));

        Intent call = ShowApp.waitForNextStarted();
        assertEquals(VoiceCallActivity.class.getName(), call.getComponent().getClassName());
    }

    @Test
    public void thePermissionDialogShowsOnHomesStartUntilThePermissionsAreGranted() throws Exception {
        // A user who has not closed it yet.
        AppPrefs.getInstance().setShowPermissionDialog(true);
        home = (HomeActivity) ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertTrue(permissionDialog(home).isShowing());

        // Ok asks for the permissions through AndPermission's own activity, which the manifest
        // declares, and the user allows them in the system's dialog that it opens.
        ShowApp.tap(permissionDialog(home).getDialog().findViewById(R.id.tv_ok));
        Intent ask = ShowApp.waitForNextStarted();
        assertEquals(BridgeActivity.class.getName(), ask.getComponent().getClassName());
        Activity bridge = ShowApp.start(ask);
        // The shadow keeps the bridge's last permission request, so the test can grant exactly
        // what was asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission comes back granted.
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        ShowApp.waitUntil(() -> permissionDialog(home) == null);
        // Granting clears the flag, which is why the next home starts without the dialog.
        assertFalse(AppPrefs.getInstance().isShowPermissionDialog());

        HomeActivity again = (HomeActivity) ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertNull(permissionDialog(again));
    }

    /**
     * A host's dialog holds the Floating window row, which opens the device's Settings page of the
     * overlay permission; a host who comes back without allowing it closes the dialog.
     */
    @Test
    public void aHostAsksForTheFloatingWindowInSettingsAndMayCloseTheDialog() throws Exception {
        // Sets userType to 5 on the server for the signed-in user and reloads the user info, so
        // home treats this user as the host this test needs.
        server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid()).userType = 5;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        AppPrefs.getInstance().setShowPermissionDialog(true);
        // RECORD_AUDIO is granted before home starts, so the dialog draws the microphone as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivity host = (HomeActivity) ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Home's start may also ask for the VIP offer of a user without VIP; this test leaves it unopened.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // passed over
        }
        // The microphone, allowed earlier, is marked granted; the camera, still to grant, is not.
        ImageView mic = permissionDialog(host).getDialog().findViewById(R.id.mic_icon);
        ImageView camera = permissionDialog(host).getDialog().findViewById(R.id.camera_icon);
        // Different constant states show that the microphone and camera rows use different
        // drawables.
        assertNotSame(mic.getDrawable().getCurrent().getConstantState(), camera.getDrawable().getCurrent().getConstantState());
        View floating = permissionDialog(host).getDialog().findViewById(R.id.floating_layout);
        ShowApp.tap(floating);

        Activity bridge = ShowApp.start(ShowApp.waitForNextStarted());
        // The bridge asks Settings for the overlay permission with a result, and the shadow
        // returns that request.
        ShadowActivity.IntentForResult settings = shadowOf(bridge).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        // A cancelled result stands for a host who comes back without allowing the overlay, so the
        // floating row stays unselected.
        shadowOf(bridge).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ShowApp.waitUntil(bridge::isFinishing);
        assertFalse(floating.isSelected());

        ShowApp.tap(permissionDialog(host).getDialog().findViewById(R.id.iv_close));
        ShowApp.waitUntil(() -> permissionDialog(host) == null);
        // Closing the dialog clears the flag, as granting does in the test above.
        assertFalse(AppPrefs.getInstance().isShowPermissionDialog());
    }

    /**
     * Returns null when home shows no permission dialog, which the waits and assertNull calls rely
     * on.
     */
    private static PermissionDialog permissionDialog(HomeActivity screen) {
        return (PermissionDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PermissionDialog).findFirst().orElse(null);
    }

    private ViewPager pager() {
        return home.findViewById(R.id.view_pager);
    }

    /**
     * Builds the minimal peer that an ImCallEvent carries; the age stays a string here.
     */
    private static UserInfo user(long uid, String name, String age) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setNickname(name);
        user.setAge(age);
        return user;
    }
}
