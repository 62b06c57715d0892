/*
 * Starts the app under Robolectric against a local back end and offers the static steps the job
 * tests reuse: start and stop the back end, sign in, start screens, wait for answers, and touch
 * views the way a user would. The back end and its relay live in static fields that startBackEnd
 * sets and stopBackEnd clears, so a test calls startBackEnd before the app asks anything and
 * stopBackEnd after, as tearDown does. Time moves by letting the main looper idle in 20 ms steps
 * while the real clock passes too, so answers from the back end's threads reach the screen. A tap
 * is given to the root of the view's window as real touch events, after checks that reach into the
 * window manager's windows and the view groups' touch targets by reflection.
 */
package com.quabeno.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.server.ImRelay;
import com.quabeno.live.server.LiveRoutes;
import com.quabeno.live.ui.register.bean.RegisterBean;
import com.quabeno.live.util.LanguageSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * Shared by every static step; null from stopBackEnd until the next startBackEnd.
     */
    private static BackendServer server;
    /**
     * Set together with server and closed before it in stopBackEnd.
     */
    private static ImRelay relay;

    @Test
    public void firstStart() throws Exception {
        // Must come before the launcher starts, as the app reads its URLs and its token from the
        // prefs this sets.
        startBackEnd();
        print(startScreenAfterLauncher(launcherIntent()));
    }

    @Test
    public void startSignedIn() throws Exception {
        startBackEnd();
        // Comes after startBackEnd, so the account is registered on this test's back end and its
        // token replaces the empty one stored there.
        signIn("show-app-device");
        print(startScreenAfterLauncher(launcherIntent()));
    }

    @After
    public void tearDown() throws Exception {
        // Runs after each test, also after a failing one, so the next test's startBackEnd finds
        // the static fields cleared.
        stopBackEnd();
    }

    /**
     * Can be called twice or before any start: each close is skipped while its field is null.
     */
    public static void stopBackEnd() throws Exception {
        // The app keeps its language choice in a static singleton that outlives the test, and the
        // class's next test runs in this JVM: that test's app starts with no choice, as a new install.
        LanguageSettings.getInstance(RuntimeEnvironment.getApplication()).setLanguageSelect(10);
        // The relay goes first, as it answers its clients through the server's state.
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
        // Fills the static field that stopBackEnd later stops.
        server = BackendServer.start();
        BackendState state = server.state;
        // The relay maps a client's token to its user's id through the back end's state; a token
        // of no known user gives null.
        relay = new ImRelay(token -> {
            BackendState.User user = state.userOfToken(token);
            return user == null ? null : user.userId;
        }, LiveRoutes.of(server));
        // Chat messages the relay receives are handed on to the back end's state.
        relay.setMessageListener(state::chatMessage);
        AppPrefs prefs = AppPrefs.getInstance();
        // The API, upload and event URLs all go to the one server.
        prefs.setApiUrl(server.url());
        prefs.setUploadUrl(server.url());
        prefs.setEventUrl(server.url());
        prefs.setImUrl(relay.url());
        prefs.setToken("");
        return server;
    }

    /**
     * Registers a device account as an earlier session did and stores its token and user; that
     * session closed the permission dialog.
     */
    public static void signIn(String deviceId) {
        // Blocks for the first answer, so the token is there before any screen starts; an error of
        // the request is thrown here.
        BaseResponse<RegisterBean> reg = ApiClient.getService().requestRegister(deviceId, 3, "", "1", "", "",
                "Ann", "25", "2", "", "Google", "n1", 1L).blockingFirst();
        AppPrefs.getInstance().setToken(reg.getData().getToken());
        AppPrefs.getInstance().setUserInfo(reg.getData().getUser());
        // That session's home showed the permission dialog, which shows until the user closes it.
        AppPrefs.getInstance().setShowPermissionDialog(false);
    }

    /** The launcher intent of the manifest. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's main launcher activity of the app's package; null when the manifest
        // declares none.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        return launch;
    }

    /** Starts the activity of intent, waits for the screen it starts and starts that. */
    public static Activity startScreenAfterLauncher(Intent launch) throws Exception {
        // The launcher activity itself is not returned, only the screen it goes on to.
        start(launch);
        return start(waitForNextStarted());
    }

    /** Starts the activity the intent names and brings it to resumed. */
    public static Activity start(Intent intent) throws Exception {
        // The intent must name a component: an implicit one fails here.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts, resumes and shows the activity, so the one returned is resumed
        // and laid out.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets work the activity posted, and first answers of the back end, run before the caller
        // looks.
        idle(500);
        return activity;
    }

    /** The next activity the app asked to start, waiting for answers from the back end. */
    public static Intent waitForNextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity takes the intent off the queue, so the lambda keeps what it
        // polled in this one-element array; polling again would lose it.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Lets the main looper run, its clock going on with it, until state holds; fails when it does
     * not hold within WAIT_MS.
     */
    public static void waitUntil(BooleanSupplier state) throws InterruptedException {
        // The deadline is by the real clock, not the looper's, because the back end answers on its
        // own threads in real time.
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!state.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the state waited for did not come within " + WAIT_MS + " ms");
            }
            // Each round moves the looper's clock 20 ms and sleeps 20 ms real, so both posted work
            // and answering threads get on; in 90000 ms there are at most about 4500 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Taps view as a finger does: down and up at its middle, given to the root of its window, so
     * the touch goes to whatever is shown there (a bar over the view, a sibling, nothing when it
     * lies off the screen) as on a device. Refuses, with an AssertionError, a control that a user
     * could not touch: one that shows no word and no image (itself or in a view it holds), whose
     * middle lies off the screen after the user's scroll, or that another view or window covers there.
     */
    public static void tap(View view) {
        // A 50 ms hold stays well under the long-press timeout, so only a click comes of it.
        touch(view, 50);
    }

    /** Presses view as tap does, held for longer than a long press takes. */
    public static void longPress(View view) {
        // The hold passes the timeout by 100 ms, so the long-press callback has run on the looper
        // before the up comes.
        touch(view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    /**
     * A user's touches come at least this far apart by the looper's clock: the screens drop a
     * touch within 500 ms of the last one (BaseActivity.dispatchTouchEvent).
     */
    private static final long TOUCH_GAP_MS = 600;
    /**
     * Looper uptime of the last touch's down; 0 before the first.
     */
    private static long lastTouch;

    /**
     * Checks in order that the view is shown, scrolled to, shows something, lies on the screen and
     * has no window over it, then sends down, waits holdMs on the looper, and sends up.
     */
    private static void touch(View view, long holdMs) {
        // Example: last touch at 1000 ms, now 1200 ms: sinceLast is 200 and the looper moves on
        // 400 ms, so the down comes 600 ms after the last one; a negative gap, with the clock
        // below lastTouch, waits not at all.
        long sinceLast = SystemClock.uptimeMillis() - lastTouch;
        if (sinceLast >= 0 && sinceLast < TOUCH_GAP_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TOUCH_GAP_MS - sinceLast));
        }
        // A zero-sized view has no middle a finger could reach.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown, nothing to tap: " + view);
        }
        // The user scrolls it into sight first, where a scrolling parent holds it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Runs the layout the scroll caused before the view's place is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Checked again, as the scroll and its layout may have hidden or detached the view.
        if (!view.isShown() || !view.isAttachedToWindow()) {
            throw new AssertionError("gone from the screen as the user scrolled to it: " + view);
        }
        if (!showsSomething(view)) {
            throw new AssertionError("shows no word and no image, a user would not find it: " + view);
        }
        // Window coordinates go into the events, since they are given to the window's root; screen
        // coordinates serve the checks against the display and other windows.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);
        float screenX = onScreen[0] + view.getWidth() / 2f;
        float screenY = onScreen[1] + view.getHeight() / 2f;
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        // Example: on a 1080x1920 screen, a 100x100 view at screen y 1900 has its middle at y
        // 1950, not below 1920, so the tap fails here.
        if (screenX < 0 || screenY < 0 || screenX >= screen.widthPixels || screenY >= screen.heightPixels) {
            throw new AssertionError("its middle (" + screenX + ", " + screenY + ") lies off the "
                    + screen.widthPixels + "x" + screen.heightPixels + " screen: " + view);
        }
        // A window above, holding the point or taking every touch as a dialog does, would get the
        // finger instead.
        View cover = windowAbove(view.getRootView(), screenX, screenY);
        if (cover != null) {
            throw new AssertionError("another window covers it: " + cover + " holding " + firstId(cover) + " over " + view);
        }
        long t = SystemClock.uptimeMillis();
        // Stored before the down is sent, so the gap holds for the next tap even when a check
        // below throws.
        lastTouch = t;
        // true only when some view took the down; touchTarget then follows the chain of targets to
        // the deepest one.
        boolean taken = view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        View handler = taken ? touchTarget(view.getRootView()) : null;
        // The taker must be the view, a view inside it, or a view holding it: a clickable card
        // that takes the touch for its button passes, a sibling lying over the button does not.
        if (handler == null || !(related(handler, view) || related(view, handler))) {
            // Ends the started gesture, so no view keeps a pressed state for the next test step.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, x, y, 0));
            throw new AssertionError((handler == null ? "nothing takes a touch" : handler + " covers it")
                    + " at its middle: " + view);
        }
        // The looper's clock moves through the hold, so a long-press callback posted on the down
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        // The up keeps the down's down time and comes holdMs later, matching how far the looper
        // moved.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether ancestor is view or holds it. */
    private static boolean related(View ancestor, View view) {
        // Walks the parents up until a parent is no view, which ends at the window's root.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The view that took the last ACTION_DOWN given to root: the end of its touch-target chain. */
    private static View touchTarget(View root) {
        // mFirstTouchTarget is a private field of ViewGroup holding the child that took the down;
        // only the first target is followed, the one a single finger makes.
        View at = root;
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (at instanceof ViewGroup) {
                Object target = first.get(at);
                // A group with no target took the touch itself, so the walk ends at it.
                if (target == null) {
                    break;
                }
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                at = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            // The walk reads platform internals by name; where they differ the test fails instead
            // of passing unchecked.
            throw new AssertionError(e);
        }
        return at;
    }

    /**
     * The root of a window shown over root's window that takes a touch at the screen point x, y: one
     * that holds the point, or a focusable one that takes every touch (a dialog). As on a device, an
     * activity's dialogs and pop-ups lie over it and under the activities started after it, and the
     * system's overlays over all; windows of finished activities, and their dialogs, are gone.
     */
    @SuppressWarnings("unchecked")
    private static View windowAbove(View root, float x, float y) {
        List<View> views;
        List<WindowManager.LayoutParams> params;
        try {
            // WindowManagerGlobal holds the root of every window added in the process, in mViews,
            // with its layout parameters at the same index of mParams.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object manager = global.getMethod("getInstance").invoke(null);
            Field viewsField = global.getDeclaredField("mViews");
            Field paramsField = global.getDeclaredField("mParams");
            viewsField.setAccessible(true);
            paramsField.setAccessible(true);
            // Copies, so the walk below works on a fixed list.
            views = new ArrayList<>((List<View>) viewsField.get(manager));
            params = new ArrayList<>((List<WindowManager.LayoutParams>) paramsField.get(manager));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Each window's place: the order of its activity's own window, then its own order above it.
        List<Activity> owners = new ArrayList<>();
        // Example: an activity's window at index 2 and its dialog at index 5 get 2<<20 = 2097152
        // and 2097152+6; an activity's window at index 3 gets 3145728, above that dialog; a system
        // window adds 1<<40, above all.
        long[] place = new long[views.size()];
        for (int i = 0; i < views.size(); i++) {
            owners.add(activityOf(views.get(i)));
        }
        for (int i = 0; i < views.size(); i++) {
            int type = params.get(i).type;
            int base = i;
            // Skipped for an activity's own window, which keeps its index; another window takes
            // the index of its activity's own window, and a window with no activity keeps its own.
            for (int j = 0; j < views.size() && type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION; j++) {
                if (owners.get(j) != null && owners.get(j) == owners.get(i)
                        && params.get(j).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    base = j;
                }
            }
            boolean system = type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW;
            place[i] = (system ? 1L << 40 : 0) + ((long) base << 20) + (base == i ? 0 : i + 1);
        }
        // -1 when root is no window's root: the loop then never runs and null comes back.
        int mine = views.indexOf(root);
        View above = null;
        long abovePlace = Long.MAX_VALUE;
        for (int i = 0; mine >= 0 && i < views.size(); i++) {
            View window = views.get(i);
            int flags = params.get(i).flags;
            Activity owner = owners.get(i);
            // Considers only windows above mine and below the one found so far, shown, touchable
            // and not of a finishing or destroyed activity, so the lowest window above that takes
            // the touch wins.
            if (place[i] <= place[mine] || place[i] >= abovePlace || window.getVisibility() != View.VISIBLE
                    || (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0
                    || (owner != null && (owner.isFinishing() || owner.isDestroyed()))) {
                continue;
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            boolean holds = x >= at[0] && y >= at[1] && x < at[0] + window.getWidth() && y < at[1] + window.getHeight();
            // Neither flag set means the window takes touches also outside its bounds, as a dialog
            // does.
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            if (holds || modal) {
                above = window;
                abovePlace = place[i];
            }
        }
        return above;
    }

    /** The name of the first view with an id in view, to tell a window or a view by. */
    private static String firstId(View view) {
        // Views with no id, View.NO_ID being -1, are passed over.
        if (view.getId() > 0) {
            try {
                // An id set in code has no resource entry and throws here; the search then goes on
                // in the children.
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // an id of no resource
            }
        }
        // Depth first, in the order of the children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String id = firstId(((ViewGroup) view).getChildAt(i));
            if (id != null) {
                return id;
            }
        }
        return null;
    }

    /**
     * The activity a window's root belongs to, or null when no activity is found under its
     * context.
     */
    private static Activity activityOf(View windowRoot) {
        Context context = windowRoot.getContext();
        // Looks for a field mWindow up the class chain; where found, the window's context is used
        // in place of the view's.
        for (Class<?> type = windowRoot.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field window = type.getDeclaredField("mWindow");
                window.setAccessible(true);
                context = ((Window) window.get(windowRoot)).getContext();
                break;
            } catch (ReflectiveOperationException | ClassCastException e) {
                // not a window's decor: its own context
            }
        }
        // Unwraps wrappers around a context, such as a theme wrapper, until an activity or a
        // context that is no wrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Whether view, or a view it holds that is shown, shows a word (text, or a field's hint) or an
     * image (a picture, a check's box, art behind it); a plain colour or shape behind it is no word
     * and no image, and neither is a view that draws nothing of its own.
     */
    private static boolean showsSomething(View view) {
        // getGlobalVisibleRect is false when parents clip the view away whole.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || !view.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        // Art behind any view counts, also behind a plain group.
        if (isArt(view.getBackground())) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The hint counts only while the text is empty, as a field shows it then.
            CharSequence words = text.getText().length() > 0 ? text.getText() : text.getHint();
            // Text of only spaces shows nothing.
            if (words != null && words.toString().trim().length() > 0) {
                return true;
            }
            // The drawables set left, top, right and bottom of the text.
            for (Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
            // A check box or radio button shows its button drawable.
            if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) {
                return true;
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        // A progress bar draws its own indicator; other classes count when drawsItself finds an
        // onDraw of their own.
        if (view instanceof ProgressBar || drawsItself(view.getClass())) {
            return true;
        }
        // A group counts when any child shows something; hidden or zero-sized children fail their
        // own check above.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the whole view is shown on the screen. */
    public static boolean inSight(View view) {
        Rect shown = new Rect();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        // The visible rect equals the view's size only when nothing clips it: a 200 px tall view
        // with 50 px scrolled away has a 150 px rect and is not in sight.
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()
                && shown.height() == view.getHeight() && shown.right <= screen.widthPixels && shown.bottom <= screen.heightPixels;
    }

    /**
     * The solid colour that view, or the nearest view holding it up to upTo, draws behind it (for a
     * picture, its middle's); 0 where none of them draws one, and whatever lies under shows through.
     */
    public static int colourBehind(View view, View upTo) {
        // Walks up from view through its parents to upTo, upTo included, or to the top of the
        // views.
        for (View v = view; ; v = (View) v.getParent()) {
            Drawable d = v.getBackground();
            // 0 has alpha 0, so a view with no colour read below never ends the walk.
            int colour = 0;
            if (d instanceof ColorDrawable) {
                colour = ((ColorDrawable) d).getColor();
            } else if (d instanceof BitmapDrawable) {
                Bitmap picture = ((BitmapDrawable) d).getBitmap();
                // The picture's middle pixel is the colour taken for all of it.
                colour = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
            } else if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) {
                // The colour for the default state of the colour list.
                colour = ((GradientDrawable) d).getColor().getDefaultColor();
            }
            // Only a fully opaque colour ends the walk; a half-transparent one is passed over and
            // the walk goes on to the parent.
            if (Color.alpha(colour) == 255) {
                return colour;
            }
            if (v == upTo || !(v.getParent() instanceof View)) {
                return 0;
            }
        }
    }

    /** How text's colour stands out from colourBehind(text, upTo): 1 (not at all, or nothing behind) to 21, as WCAG counts. */
    public static double contrast(TextView text, View upTo) {
        int behind = colourBehind(text, upTo);
        // calculateContrast needs an opaque background, which the alpha check gives; black text on
        // white gives 21.
        return Color.alpha(behind) < 255 ? 1 : ColorUtils.calculateContrast(text.getCurrentTextColor(), behind);
    }

    /** A picture, not a plain colour or shape. */
    private static boolean isArt(Drawable d) {
        if (d instanceof DrawableContainer) {
            // A container is art when the drawable it shows now is; the check that it is not the
            // container itself stops an endless recursion.
            return d.getCurrent() != d && isArt(d.getCurrent());
        }
        // A wrapper is art when the drawable it wraps is.
        if (d instanceof DrawableWrapper) {
            return isArt(((DrawableWrapper) d).getDrawable());
        }
        // A layer drawable is art when any of its layers is.
        if (d instanceof LayerDrawable) {
            for (int i = 0; i < ((LayerDrawable) d).getNumberOfLayers(); i++) {
                if (isArt(((LayerDrawable) d).getDrawable(i))) {
                    return true;
                }
            }
            return false;
        }
        // Anything else not a plain colour, gradient or shape, such as a bitmap, counts while
        // visible.
        return d != null && !(d instanceof ColorDrawable) && !(d instanceof GradientDrawable)
                && !(d instanceof ShapeDrawable) && d.isVisible();
    }

    /** A view class of the app or a library that draws its own content. */
    private static boolean drawsItself(Class<?> type) {
        // Walks the class chain up to the first platform class, passing over androidx classes, and
        // answers true when an app or library class declares onDraw(Canvas) itself.
        for (; type != null && !type.getName().startsWith("android."); type = type.getSuperclass()) {
            if (type.getName().startsWith("androidx.")) {
                continue;
            }
            try {
                type.getDeclaredMethod("onDraw", Canvas.class);
                return true;
            } catch (NoSuchMethodException e) {
                // look in its superclass
            }
        }
        return false;
    }

    /**
     * Lets the main looper run for about ms, its clock going on with it, so back-end answers
     * reach the screen and it is laid out again.
     */
    public static void idle(long ms) throws InterruptedException {
        // The loop runs at least once, so idle(0) still moves the looper 20 ms.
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
        // Starts at the decor view, so texts of the bar and of the content both print.
        printTexts(activity.getWindow().getDecorView(), "  ");
    }

    /** Prints the texts of the views shown and on screen (a pager's other pages are off screen). */
    private static void printTexts(View view, String indent) {
        // Parents are already checked as the walk comes down, so the view's own visibility is
        // enough here.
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
