package com.quabeno.live.ui.me;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.home.hot.MeFragment;

/** Steps of the me-area job tests: the me tab of the home screen the launcher leads to. */
public final class MeJobs {
    private MeJobs() {
    }

    public static MeFragment openMeTab() throws Exception {
        HomeActivity home = (HomeActivity) ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        ShowApp.tap(home.findViewById(R.id.tab_me));
        // The tab is shown once it holds my info from the back end.
        ShowApp.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeFragment
                && f.getView() != null && !text(f.getView(), R.id.tv_user_id).isEmpty()));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return (MeFragment) f;
            }
        }
        throw new AssertionError("no me tab");
    }

    /** Clicks the view and starts the screen the click asked for. */
    public static Activity click(View view) throws Exception {
        ShowApp.tap(view);
        return ShowApp.start(ShowApp.waitForNextStarted());
    }

    /** The view the screen's binding holds under name (the binding's field, as the code uses it). */
    public static View bound(Activity activity, String name) throws Exception {
        java.lang.reflect.Field field = com.quabeno.live.base.BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        Object binding = field.get(activity);
        return (View) binding.getClass().getField(name).get(binding);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
