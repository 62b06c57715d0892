/*
 * Owns one overlay ImageView and the WindowManager that holds it. show builds and adds the view on
 * first use and later only makes it visible. hide only sets it GONE, and dismiss removes it so the
 * next show builds it again. showFloatView and hideFloatView also set the floating flag in
 * FloatRoomManager and start or stop FloatingService.
 */
package com.quabeno.live.ui.audio.floatview;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.ui.audio.AudioRoomActivity;
import com.quabeno.live.ui.audio.service.FloatingService;
import com.quabeno.live.util.DisplayUtils;

/**
 * The float view of a voice room left open: the room owner's avatar in an overlay window over the
 * other screens (needs the overlay permission); a tap goes back to the room.
 */
public class FloatViewManager {

    private static final FloatViewManager INSTANCE = new FloatViewManager();

    private ImageView view;
    private WindowManager windowManager;

    public static FloatViewManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context) {
        // Before Android 6.0 the overlay permission is granted at install time, so only later
        // versions ask canDrawOverlays.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Shows the view (added on first use) when the overlay permission is granted. */
    public void show(Context context) {
        // Without the permission nothing is shown and nothing asks for it.
        if (!hasPermission(context)) {
            return;
        }
        if (view == null) {
            // The application context is used so the overlay does not hold the screen that called
            // show.
            Context app = context.getApplicationContext();
            FloatRoomManager room = FloatRoomManager.getInstance();
            view = new ImageView(app);
            // The room id and type are read when the view is tapped, but the avatar below loads
            // only once, when the view is built. A new room's avatar needs dismiss before show.
            view.setOnClickListener(v -> AudioRoomActivity.startRoom(app, room.getRoomId(), room.getRoomType(), true));
            // The placeholder head shows until the avatar loads, and stays when there is none.
            Glide.with(app).load(room.getOwnerAvatar()).apply(new RequestOptions().placeholder(R.drawable.pla_hp)).into(view);
            // A 56 dp square, converted to pixels for the window.
            int size = DisplayUtils.dp2px(56);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // Pinned to the right edge, centred vertically.
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(view, params);
        }
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view for a while (a call screen is on top); the room stays floating. */
    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Removes the view; the room stays floating and show puts it back. */
    public void dismiss() {
        if (view != null) {
            // The view is set to null so the next show builds and adds a new one, instead of
            // reusing a view that has been removed.
            windowManager.removeView(view);
            view = null;
        }
    }

    /**
     * The user leaves the room screen and keeps listening: the room floats and its foreground
     * service shows the view.
     */
    public void showFloatView(Context context) {
        FloatRoomManager.getInstance().setFloating(true);
        // The flag is set before the service is started. The "action" extra with the value "show"
        // goes to FloatingService.
        context.startService(new Intent(context, FloatingService.class).putExtra("action", "show"));
    }

    /** The user left the room: it no longer floats, the view goes and its service stops. */
    public void hideFloatView() {
        FloatRoomManager.getInstance().setFloating(false);
        dismiss();
        // There is no context parameter here, so the application instance is used to stop the
        // service.
        SocialApplication.getInstance().stopService(new Intent(SocialApplication.getInstance(), FloatingService.class));
    }
}
