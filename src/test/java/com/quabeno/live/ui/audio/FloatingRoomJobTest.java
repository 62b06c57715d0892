/*
 * Checks the keep-room path. With overlay permission granted, closing the voice room and choosing
 * keep in KeepCloseDialog finishes the screen and starts FloatingService. The test builds that
 * service by hand from the started intent and finds its view among the application-overlay
 * windows. Tapping that view must give an intent back to the same room, and the overlay must be
 * gone once the room starts again. setUp creates the room through the API as a VIP with 100 gems.
 */
package com.quabeno.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quabeno.live.databinding.ImageButtonsBinding;
import com.quabeno.live.databinding.LiveRoomBinding2;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.CreateRoomResponse;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.audio.dialog.KeepCloseDialog;
import com.quabeno.live.ui.audio.service.FloatingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Leaving the voice room keeps it in a floating view; a tap on the view goes back to the room. */
@RunWith(RobolectricTestRunner.class)
public class FloatingRoomJobTest {
    private BackendServer server;
    /**
     * The room made in setUp; its id and type open the room and identify the intent back.
     */
    private CreateRoomResponse created;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-float-room");
        BackendState.User self = server.state.userOfToken(AppPrefs.getInstance().getToken());
        self.vipStatus = 1;
        self.balance = 100;
        // Created through the service rather than the UI, so the test starts directly inside an
        // existing room.
        created = ApiClient.getService().createRoom(UUID.randomUUID().toString(), System.currentTimeMillis(),
                1, 1, 0, "Night owls", 1).blockingFirst().getData();
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void keepingTheRoomFloatsItAndATapReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AudioRoomActivity.start(app, created.getRoomId(), created.getRoomType());
        Activity screen = ShowApp.start(ShowApp.waitForNextStarted());

        // The user has let the app draw over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        // The first child of the content view carries the room layout's data binding, which gives
        // typed access to the close button.
        LiveRoomBinding2 room = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        ShowApp.tap(room.closeButton);
        // The dialog's view must exist before its binding can be read for the keep button.
        ShowApp.waitUntil(() -> ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof KeepCloseDialog && f.getView() != null));
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof KeepCloseDialog) {
                ShowApp.tap(((ImageButtonsBinding) DataBindingUtil.getBinding(f.getView())).keepImage);
            }
        }
        ShowApp.waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // The Facebook SDK's start binds the advertising-id service too; the room starts the float service.
        Intent started = shadowOf(app).getNextStartedService();
        // Intents without a component are skipped, so started ends as the first service start that
        // names a class.
        while (started != null && started.getComponent() == null) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the service is created and
        // given a start command here to make it add its view.
        Robolectric.buildService(FloatingService.class, started).create().startCommand(0, 1);
        List<View> overlays = overlays(app);
        // Exactly one overlay must exist, so the room added a single floating window.
        assertEquals(1, overlays.size());
        View floating = overlays.get(0);
        assertEquals(View.VISIBLE, floating.getVisibility());

        ShowApp.tap(floating);
        Intent back = ShowApp.waitForNextStarted();
        assertEquals(AudioRoomActivity.class.getName(), back.getComponent().getClassName());
        // The room id must survive the round trip through the floating view.
        assertEquals(created.getRoomId(), back.getLongExtra("intent_room_info", 0));
        ShowApp.start(back);
        // Starting the room again must remove the floating view.
        assertTrue(overlays(app).isEmpty());
    }

    /** The views shown over other apps. */
    private static List<View> overlays(Context context) {
        List<View> overlays = new ArrayList<>();
        // The window manager shadow records every added view; keeping only the application-overlay
        // type drops the activities' own windows.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                overlays.add(view);
            }
        }
        return overlays;
    }
}
