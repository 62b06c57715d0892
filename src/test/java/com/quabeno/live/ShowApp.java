package com.quabeno.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.server.ImRelay;
import com.quabeno.live.server.LiveRoutes;
import com.quabeno.live.ui.register.bean.RegisterBean;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * "Starts the app" under Robolectric: Robolectric has created SocialApplication; the back-end
 * replacement and its IM relay start on 127.0.0.1 and the app's URL settings point at them (the
 * app reads them on each request); the launcher activity from the manifest starts, and the screen
 * it goes on to is started and printed with its visible texts. firstStart has nothing stored and
 * lands on login; startSignedIn has the token of an account registered earlier and lands on home.
 * Not matched by Surefire's *Test includes: run with `mvn -q test -Dtest=ShowApp` (Surefire's class
 * path has the patched Umeng jar). The job tests use its static steps.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowApp {

    /** How long a test waits for the state it asserts: generous for a slow, busy machine. */
    public static final long WAIT_MS = 90_000;

    private static BackendServer server;
    private static ImRelay relay;

    @Test
    public void firstStart() throws Exception {
        startBackEnd();
        print(startScreenAfterLauncher(launcherIntent()));
    }

    @Test
    public void startSignedIn() throws Exception {
        startBackEnd();
        signIn("show-app-device");
        print(startScreenAfterLauncher(launcherIntent()));
    }

    @After
    public void tearDown() throws Exception {
        stopBackEnd();
    }

    public static void stopBackEnd() throws Exception {
        if (relay != null) {
            relay.close();
            relay = null;
        }
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Starts the server replacement and IM relay and points the app's URL settings at them. A new
     * back end knows no account, so no token of an earlier one stays stored.
     */
    public static BackendServer startBackEnd() throws Exception {
        server = BackendServer.start();
        BackendState state = server.state;
        relay = new ImRelay(token -> {
            BackendState.User user = state.userOfToken(token);
            return user == null ? null : user.userId;
        }, LiveRoutes.of(server));
        relay.setMessageListener(state::chatMessage);
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setApiUrl(server.url());
        prefs.setUploadUrl(server.url());
        prefs.setEventUrl(server.url());
        prefs.setImUrl(relay.url());
        prefs.setToken("");
        return server;
    }

    /** Registers a device account as an earlier session did and stores its token and user. */
    public static void signIn(String deviceId) {
        BaseResponse<RegisterBean> reg = ApiClient.getService().requestRegister(deviceId, 3, "", "1", "", "",
                "Ann", "25", "2", "", "Google", "n1", 1L).blockingFirst();
        AppPrefs.getInstance().setToken(reg.getData().getToken());
        AppPrefs.getInstance().setUserInfo(reg.getData().getUser());
    }

    /** The launcher intent of the manifest. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        return launch;
    }

    /** Starts the activity of intent, waits for the screen it starts and starts that. */
    public static Activity startScreenAfterLauncher(Intent launch) throws Exception {
        start(launch);
        return start(waitForNextStarted());
    }

    /** Starts the activity the intent names and brings it to resumed. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return activity;
    }

    /** The next activity the app asked to start, waiting for answers from the back end. */
    public static Intent waitForNextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Lets the main looper run, its clock going on with it, until state holds; fails when it does
     * not hold within WAIT_MS.
     */
    public static void waitUntil(BooleanSupplier state) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!state.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the state waited for did not come within " + WAIT_MS + " ms");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Taps view as a finger does: down and up at its middle, given to the root of its window, so
     * the touch goes to whatever is shown there (a bar over the view, a sibling, nothing when it
     * lies off the screen) as on a device.
     */
    public static void tap(View view) {
        touch(view, 50);
    }

    /** Presses view as tap does, held for longer than a long press takes. */
    public static void longPress(View view) {
        touch(view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    /**
     * A user's touches come at least this far apart by the looper's clock: the screens drop a
     * touch within 500 ms of the last one (BaseActivity.dispatchTouchEvent).
     */
    private static final long TOUCH_GAP_MS = 600;
    private static long lastTouch;

    private static void touch(View view, long holdMs) {
        long sinceLast = SystemClock.uptimeMillis() - lastTouch;
        if (sinceLast >= 0 && sinceLast < TOUCH_GAP_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TOUCH_GAP_MS - sinceLast));
        }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown, nothing to tap: " + view);
        }
        // The user scrolls it into sight first, where a scrolling parent holds it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        lastTouch = t;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper run for about ms, its clock going on with it, so back-end answers
     * reach the screen and it is laid out again.
     */
    public static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static void print(Activity activity) {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher: " + launcherIntent().getComponent().getClassName());
        System.out.println("Showing activity: " + activity.getClass().getName());
        System.out.println("Visible texts:");
        printTexts(activity.getWindow().getDecorView(), "  ");
    }

    /** Prints the texts of the views shown and on screen (a pager's other pages are off screen). */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + "\"" + text + "\"  (" + view.getClass().getSimpleName() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
