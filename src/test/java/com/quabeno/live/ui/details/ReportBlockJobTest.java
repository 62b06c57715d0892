/*
 * Robolectric tests drive a profile's report and block flows against a back end started fresh
 * before each test and stopped after it, with a seeded host user and a device already signed in.
 * Dialogs are found by type through the activity's fragment manager and tapped through their own
 * dialog views. Server state is read back through the same API client the app uses, so a change
 * made in the UI is checked by what the back end now returns. One test recreates the report screen
 * mid-toast, another blocks through the API before the IM client connects.
 */
package com.quabeno.live.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cloud.im.MessageManager;
import com.google.firebase.provider.FirebaseInitProvider;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.AnchorResponse;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.details.dialog.PullBlackDialog;
import com.quabeno.live.ui.details.dialog.ReportSelectDialog;
import com.quabeno.live.widget.ToastDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * From a profile, a report needs a text and is taken with one; blocking hides the user,
 * and a block kept on the server holds in chat after the next login.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportBlockJobTest {

    private BackendServer server;
    private BackendState.User host;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        // The config entry is put in place before signIn below, so it is already set whenever the
        // app reads configuration during that login.
        server.state.config.put("noAds", 1);
        // The host is seeded before the device signs in, so it exists on the server for every
        // profile, report and block call the tests make.
        host = SeedUsers.add(server, "host", SeedUsers.HOST, "US", true);
        ShowApp.signIn("device-report");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void reportNeedsTextAndBlockHidesTheUser() throws Exception {
        Activity details = ShowApp.start(DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), host.userId, 0));
        // The profile's buttons work once it has loaded.
        ShowApp.waitUntil(() -> details.findViewById(R.id.cl_hi).hasOnClickListeners());

        // Reaching the report screen takes two dialogs: the settings dialog's report item, then
        // the report reasons dialog's other item, which starts the report activity.
        ShowApp.tap(details.findViewById(R.id.img_setting));
        ShowApp.waitUntil(() -> dialog(details, PullBlackDialog.class) != null);
        click(dialog(details, PullBlackDialog.class), R.id.tv_report);
        ShowApp.waitUntil(() -> dialog(details, ReportSelectDialog.class) != null);
        click(dialog(details, ReportSelectDialog.class), R.id.tv_other);
        Activity report = ShowApp.start(ShowApp.waitForNextStarted());
        assertTrue(report instanceof ReportDetailsActivity);

        ShowApp.tap(report.findViewById(R.id.tv_submit));
        // A fixed idle rather than a condition, since the expected outcome is that nothing
        // happens: a submit with an empty text must bring up no toast.
        ShowApp.idle(1_000);
        assertNull(dialog(report, ToastDialog.class));
        ((EditText) report.findViewById(R.id.edit_text)).setText("rude messages");
        ShowApp.tap(report.findViewById(R.id.tv_submit));
        ShowApp.waitUntil(() -> dialog(report, ToastDialog.class) != null);
        assertTrue(dialog(report, ToastDialog.class) != null);
        // The report screen closes once its toast is gone, back to the profile.
        ShowApp.waitUntil(report::isFinishing);

        // Before the block the host is the single entry in the anchor list; after it the list is
        // empty, which is how the test sees the user hidden.
        assertEquals(1, hosts().size());
        ShowApp.tap(details.findViewById(R.id.img_setting));
        ShowApp.waitUntil(() -> dialog(details, PullBlackDialog.class) != null);
        click(dialog(details, PullBlackDialog.class), R.id.tv_pull_black);
        // The dialog closes once the block is answered.
        ShowApp.waitUntil(() -> dialog(details, PullBlackDialog.class) == null);
        assertEquals(0, hosts().size());
    }

    @Test
    public void aReportScreenTurnedWhileItsToastShowsStillClosesAfterIt() throws Exception {
        // Built through a controller instead of ShowApp.start so the test can recreate the
        // activity; only the user id extra is given.
        ActivityController<ReportDetailsActivity> controller = Robolectric.buildActivity(ReportDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportDetailsActivity.class).putExtra("USER_ID", host.userId)).setup();
        ((EditText) controller.get().findViewById(R.id.edit_text)).setText("rude messages");
        ShowApp.tap(controller.get().findViewById(R.id.tv_submit));
        ShowApp.waitUntil(() -> dialog(controller.get(), ToastDialog.class) != null);
        // The device turns: the screen and its toast are made again, and the toast keeps its message.
        ReportDetailsActivity turned = controller.recreate().get();
        ShowApp.waitUntil(() -> dialog(turned, ToastDialog.class) != null && dialog(turned, ToastDialog.class).getView() != null);
        // Child 1 of the toast's root view is taken as its message text.
        TextView message = (TextView) ((ViewGroup) dialog(turned, ToastDialog.class).getView()).getChildAt(1);
        assertEquals(turned.getString(R.string.toast_report_completed), message.getText().toString());
        ShowApp.waitUntil(turned::isFinishing);
    }

    @Test
    public void aBlockMadeOnAnotherDeviceHoldsInChatAfterLogin() throws Exception {
        // The block is made through the API before the IM client connects, so the client can only
        // learn of it from the server after connecting.
        ApiClient.getService().pullBlack("n", 1L, host.userId, 0).blockingFirst();
        // The platform installs the app's providers (the login sends the push tokens); Robolectric leaves it to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.quabeno.live.firebaseinitprovider");
        MessageManager.getInstance().connect(AppPrefs.getInstance().getImUrl(), AppPrefs.getInstance().getToken());
        // Polled because the blocked state arrives asynchronously once the connection logs in.
        ShowApp.waitUntil(() -> MessageManager.getInstance().isBlocked(host.userId));
        assertTrue(MessageManager.getInstance().isBlocked(host.userId));
        // MessageManager is a shared instance, so disconnecting keeps this connection from
        // carrying into later tests.
        MessageManager.getInstance().disconnect();
    }

    private static List<AnchorResponse> hosts() {
        return ApiClient.getService().getIMAnchorList("n", 1L).blockingFirst().getData();
    }

    /**
     * Returns the first fragment of the given type, or null when none is attached, which the tests
     * use to check that a dialog was dismissed.
     */
    private static <T extends Fragment> T dialog(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Looks the view up in the dialog's own window, as it is not in the activity's view tree;
     * getDialog() is non-null only while the dialog is shown.
     */
    private static void click(DialogFragment dialog, int id) {
        View view = dialog.getDialog().findViewById(id);
        ShowApp.tap(view);
    }
}
