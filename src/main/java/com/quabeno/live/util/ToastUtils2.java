/*
 * Shows the app's icon toasts. Result codes go through messageFor to a string and then, with an
 * icon choice, to a centred system toast whose view buildView makes. Toasts with a title,
 * description and click action are shown instead as a PopupWindow near the top of the activity
 * ActivityStack reports on top. A tap or a main-thread timer dismisses that popup. The many
 * methods with matching signatures all end on one of these two paths.
 */
package com.quabeno.live.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;

/**
 * Toasts with an icon. A toast with a click action (the "say hi" prompts) is shown as a popup on
 * the top activity, because a system toast can't be tapped; without an activity it is a plain toast.
 * Result codes: 1000 request failed, 1001 needs VIP, 1002 not enough gems (see showCode).
 */
public class ToastUtils2 {
    public static final int CODE_REQUEST_FAILED = 1000;
    public static final int CODE_NEED_VIP = 1001;
    public static final int CODE_NO_BALANCE = 1002;
    /**
     * Popup lifetimes in milliseconds for the action toasts; the system toast uses its own
     * LENGTH_SHORT and LENGTH_LONG instead.
     */
    private static final int SHORT = 2000;
    private static final int LONG = 3500;

    /**
     * Holds the last value given to setSource for the life of the process; it starts at 0.
     */
    private static int source = 0;

    /** Where the user is sent from next (1001 VIP page, 1002 pay page). */
    public static void setSource(int code) {
        source = code;
    }

    /**
     * The text shown for a result code, or 0 when the code shows nothing (e.g. 1004, a call that
     * ended normally).
     */
    public static int messageFor(int code) {
        // 1003 shares the service-error text with 1000; any code not listed gives 0.
        switch (code) {
            case CODE_REQUEST_FAILED:
            case 1003:
                return R.string.toast_service_error;
            case CODE_NEED_VIP:
                return R.string.get_vip;
            case CODE_NO_BALANCE:
                return R.string.get_more_gems;
            default:
                return 0;
        }
    }

    public static void showCode(int code) {
        int res = messageFor(code);
        // A code with no text shows nothing at all; only 1000 and 1003 get the fault icon, and 0
        // makes buildView hide the icon.
        if (res != 0) {
            // The application instance is used, so codes can be shown with no activity at hand.
            Context context = SocialApplication.getInstance();
            show(context, false, context.getString(res),
                    code == CODE_REQUEST_FAILED || code == 1003 ? R.drawable.icon_new_fault : 0);
        }
    }

    public static void showToast(int code) {
        showCode(code);
    }

    public static void show(int code) {
        showCode(code);
    }

    public static void showError(int code) {
        showCode(code);
    }

    public static void showErrorCode(int code) {
        showCode(code);
    }

    public static void showMessage(int code) {
        showCode(code);
    }

    public static void show(boolean isLong, CharSequence msg, int iconRes) {
        show(SocialApplication.getInstance(), isLong, msg, iconRes);
    }

    public static void showToast(boolean isLong, CharSequence msg, int iconRes) {
        show(SocialApplication.getInstance(), isLong, msg, iconRes);
    }

    public static void showMessage(boolean isLong, CharSequence msg, int iconRes) {
        show(SocialApplication.getInstance(), isLong, msg, iconRes);
    }

    public static void showWithIcon(boolean isLong, CharSequence msg, int iconRes) {
        show(SocialApplication.getInstance(), isLong, msg, iconRes);
    }

    public static void showIconToast(boolean isLong, CharSequence msg, int iconRes) {
        show(SocialApplication.getInstance(), isLong, msg, iconRes);
    }

    public static void show(Context context, boolean isLong, CharSequence msg, int iconRes) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The view is inflated on the application context, so the toast does not hold an activity
        // that may close.
        Context app = context.getApplicationContext();
        Toast toast = new Toast(app);
        // msg becomes the title and the description is left out, so the toast has a single line of
        // text.
        toast.setView(buildView(app, msg, null, iconRes));
        toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static View show(boolean isLong, CharSequence title, CharSequence desc, int iconRes,
                            View.OnClickListener action) {
        // isLong picks the popup's lifetime: 3500 ms when long, 2000 ms otherwise.
        return showCustomToast(isLong, title, desc, iconRes, isLong ? LONG : SHORT, action);
    }

    public static View showActionToast(boolean isLong, CharSequence title, CharSequence desc, int iconRes,
                                       View.OnClickListener action) {
        return show(isLong, title, desc, iconRes, action);
    }

    public static View showToastWithAction1(boolean isLong, CharSequence title, CharSequence desc, int iconRes,
                                            View.OnClickListener action) {
        return show(isLong, title, desc, iconRes, action);
    }

    public static View showDialog(boolean isLong, CharSequence title, CharSequence desc, int iconRes,
                                  View.OnClickListener action) {
        return show(isLong, title, desc, iconRes, action);
    }

    public static View showCustomToast(boolean isLong, CharSequence title, CharSequence desc, int iconRes,
                                       View.OnClickListener action) {
        return show(isLong, title, desc, iconRes, action);
    }

    /**
     * Shows title and description with the icon for durationMillis; tapping it closes it and runs
     * action. Returns the shown view (ids tv_single_title, img_icon, img_go) so callers can restyle
     * it, or null when there is no activity to show it on.
     */
    public static View showCustomToast(boolean isLong, CharSequence title, CharSequence desc, int iconRes,
                                       int durationMillis, View.OnClickListener action) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.getWindow() == null
                || activity.getWindow().getDecorView().getWindowToken() == null) {
            return null;
        }
        View view = buildView(activity, title, desc, iconRes);
        // The last argument makes it non-focusable, so the activity keeps key focus while the
        // popup is up.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(false);
        // The popup is dismissed before action runs, so it is gone even if action opens another
        // screen or throws.
        view.setOnClickListener(v -> {
            popup.dismiss();
            if (action != null) {
                action.onClick(v);
            }
        });
        // Anchored to the decor view at top centre, 60 dp below the top edge.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dp2px(60));
        // Runs after durationMillis; a popup already closed by a tap is left alone, as is one
        // whose activity is finishing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (popup.isShowing() && !activity.isFinishing()) {
                popup.dismiss();
            }
        }, durationMillis);
        // The returned view is the one on screen, so a caller's changes show in the popup.
        return view;
    }

    private static View buildView(Context context, CharSequence title, CharSequence desc, int iconRes) {
        // Builds a horizontal row: icon, a column of title and optional description, then a hidden
        // img_go slot, all with 12 dp padding.
        int pad = DisplayUtils.dp2px(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xE6333333);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.img_icon);
        // With iconRes 0 the icon is GONE and takes no room, so the text starts at the left
        // padding.
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }
        root.addView(icon, new LinearLayout.LayoutParams(DisplayUtils.dp2px(32), DisplayUtils.dp2px(32)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView titleView = new TextView(context);
        titleView.setId(R.id.tv_single_title);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setText(title);
        texts.addView(titleView);
        // The description view is added only for non-empty text, so single-line toasts have no
        // blank second line.
        if (!TextUtils.isEmpty(desc)) {
            TextView descView = new TextView(context);
            descView.setTextColor(0xCCFFFFFF);
            descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            descView.setText(desc);
            texts.addView(descView);
        }
        root.addView(texts);
        // img_go is hidden and has no image here; callers can find it by id and show it.
        ImageView go = new ImageView(context);
        go.setId(R.id.img_go);
        go.setVisibility(View.GONE);
        root.addView(go);
        return root;
    }
}
