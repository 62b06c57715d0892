/*
 * Gives every screen one setup path: onCreate applies the window choices made by the override
 * hooks, inflates the layout through data binding, registers with EventBus, then runs initData,
 * initView and onReady in that order. onResume asks the shared MessageManager to connect each time
 * the screen comes back, and onDestroy unregisters from EventBus. Touches are filtered in
 * dispatchTouchEvent before any view sees them. Back presses pass through two overridable hooks
 * before the default leaves the screen. Screens call the status-bar and runtime-permission helpers
 * when they need them.
 */
package com.quabeno.live.base;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.MessageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the app's screens: inflates the layout of {@link #getLayoutId()} into {@link #binding},
 * then runs {@link #initData()} and {@link #initView()}. Each screen receives String events on
 * EventBus ({@link #onMessageEvent}) while it exists, and asks for the IM connection on resume
 * unless {@link #shouldConnectIm()} says no (login and registration screens).
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /** A second touch within this many ms is dropped while {@link #isDebounceEnabled()}. */
    private static final long DEBOUNCE_MS = 500;

    protected B binding;
    /**
     * Set to this in onCreate before any hook runs, so subclasses and their callbacks can use it
     * as the screen's activity.
     */
    protected AppCompatActivity activity;
    /**
     * Uptime of the last ACTION_DOWN seen while debouncing, whether it was dropped or not; it is 0
     * until the first touch, which therefore always passes.
     */
    private long lastTouchDown;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /** Reads the screen's data (e.g. the intent's extras) before initView; empty by default. */
    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The hooks are read here, before initData, so they must answer from fixed values; fields
        // a subclass fills in initData are not set yet.
        if (isSecureScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (!isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Registered before initData so that events posted during setup reach this screen;
        // EventBus accepts the registration because onMessageEvent is a subscriber method declared
        // here.
        EventBus.getDefault().register(this);
        initData();
        initView();
        onReady();
    }

    /** Called once initView and initData have run. */
    public void onReady() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldConnectIm()) {
            // Runs on every resume, not once, so a screen that comes back asks for the connection
            // again.
            MessageManager.getInstance().connect();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so events stop reaching the screen before the framework tears
        // it down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Whether this screen needs the IM connection; screens used before login return false. */
    protected boolean shouldConnectIm() {
        return true;
    }

    /** True keeps screenshots and screen recording out (FLAG_SECURE). */
    protected boolean isSecureScreen() {
        return false;
    }

    /** False locks the screen to portrait; true leaves the orientation to the manifest. */
    protected boolean isLandscape() {
        return false;
    }

    /** While true, a touch that follows the last one within 500 ms is dropped (double taps). */
    protected boolean isDebounceEnabled() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered; the moves and the up of a dropped gesture still go to
        // super.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isDebounceEnabled()) {
            long now = SystemClock.uptimeMillis();
            // lastTouchDown is updated even for a dropped touch, so steady tapping keeps being
            // dropped: downs at 1000, 1300, 1700 and 2300 ms give pass, drop (300), drop (400),
            // pass (600).
            boolean tooSoon = lastTouchDown != 0 && now - lastTouchDown < DEBOUNCE_MS;
            lastTouchDown = now;
            if (tooSoon) {
                // Returning true marks the down as handled, so no view receives it.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** String events posted on EventBus; screens override to react. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /** First back-press hook; the default goes on to {@link #onBackPressed2()}. */
    public void handleBackPressed() {
        onBackPressed2();
    }

    /** Second back-press hook; the default leaves the screen. */
    public void onBackPressed2() {
        // Uses super so it reaches the activity's own back handling; calling onBackPressed here
        // would loop back into handleBackPressed.
        super.onBackPressed();
    }

    /** Lays the content under a transparent status bar. */
    public void setTransparentStatusBar() {
        Window window = getWindow();
        // Translucent status would draw its own scrim over the transparent color, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Keeps the existing visibility flags and adds the layout ones, so content starts at the
        // top of the screen while stable insets stay the same when the bars change.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark status-bar icons (for light backgrounds) when light is true, white icons otherwise. */
    public void setLightStatusBar(boolean light) {
        // Light status-bar icons exist only from API 23; below that the call changes nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the LIGHT_STATUS_BAR bit is set or cleared; other flags, such as those from
        // setTransparentStatusBar, stay.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Transparent status bar with dark (true) or white (false) icons. */
    public void applyStatusBar(boolean light) {
        // Each call keeps the other's flags, so both survive this sequence.
        setTransparentStatusBar();
        setLightStatusBar(light);
    }

    /**
     * True when camera and microphone are granted; otherwise asks for the missing ones with
     * requestCode (answered in onRequestPermissionsResult) and returns false.
     */
    public boolean requestCameraAudioPermission(int requestCode) {
        return requestMissing(requestCode, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** As {@link #requestCameraAudioPermission} for the microphone alone. */
    public boolean requestAudioPermission(int requestCode) {
        return requestMissing(requestCode, Manifest.permission.RECORD_AUDIO);
    }

    private boolean requestMissing(int requestCode, String... permissions) {
        // Example: with camera granted and microphone not, missing is [RECORD_AUDIO], so only the
        // microphone is asked for and false is returned; with nothing missing, no request is made.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The request is asynchronous. The answer arrives later in onRequestPermissionsResult
        // under requestCode, so the caller has to repeat its action there.
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
