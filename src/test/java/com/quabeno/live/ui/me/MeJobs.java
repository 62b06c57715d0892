/*
 * Shared user steps for the me-area job tests; each taps as a user would and waits out the app's
 * asynchronous loading before returning. click pairs a tap with building the screen whose intent
 * the tap produced: ShowApp.waitForNextStarted hands back that intent and ShowApp.start builds it.
 * openMeTab and chooseAppLanguage build on these steps. bound reaches a screen's views through its
 * binding field by reflection, and text reads a TextView by id.
 */
package com.quabeno.live.ui.me;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.ui.dialog.LanguageDialog;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.home.hot.MeFragment;
import com.quabeno.live.ui.me.adapter.IndexedAdapter;

/** Steps of the me-area job tests: the me tab of the home screen the launcher leads to. */
public final class MeJobs {
    private MeJobs() {
    }

    /**
     * Starts the app from the launcher intent and expects home to be the screen reached after the
     * launcher.
     */
    public static MeFragment openMeTab() throws Exception {
        return openMeTab((HomeActivity) ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent()));
    }

    public static MeFragment openMeTab(HomeActivity home) throws Exception {
        // The wait after the tap lasts until a MeFragment has a view whose user id text is filled
        // from the back end.
        ShowApp.tap(home.findViewById(R.id.tab_me));
        // The tab is shown once it holds my info from the back end.
        ShowApp.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeFragment
                && f.getView() != null && !text(f.getView(), R.id.tv_user_id).isEmpty()));
        // After the wait a MeFragment is present, so the loop returns; the error is reached only
        // if the fragment list changed in between.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return (MeFragment) f;
            }
        }
        throw new AssertionError("no me tab");
    }

    /**
     * On the language settings, a tap on the app language's word opens the languages, where the one
     * named is searched, its row tapped and its dialog's OK; returns home, which the app starts again.
     */
    public static HomeActivity chooseAppLanguage(Activity language, String name) throws Exception {
        TextView current = language.findViewById(R.id.app_language);
        // The current language's text must be filled before the tap, or the click would land on an
        // empty view.
        ShowApp.waitUntil(() -> current.length() > 0);
        AppCompatActivity languages = (AppCompatActivity) click(current);
        ((EditText) bound(languages, "searchEdit")).setText(name);
        // The languages list is found by its adapter type.
        RecyclerView list = SeedUsers.list(languages.getWindow().getDecorView(), IndexedAdapter.class);
        // Waits until the search has narrowed the adapter to exactly one item and that row is laid
        // out with a height, so the tap hits the searched language and not a stale row.
        ShowApp.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0);
        ShowApp.tap(list.getChildAt(0));
        ShowApp.waitUntil(() -> languages.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LanguageDialog && f.getView() != null && f.getView().findViewById(R.id.tv_ok).getWidth() > 0));
        // Taps OK on every LanguageDialog present; the wait above ensures at least one has a
        // laid-out OK button.
        for (Fragment f : languages.getSupportFragmentManager().getFragments()) {
            if (f instanceof LanguageDialog) {
                ShowApp.tap(f.getView().findViewById(R.id.tv_ok));
            }
        }
        // The OK starts the app again, and the next started screen is expected to be home.
        return (HomeActivity) ShowApp.start(ShowApp.waitForNextStarted());
    }

    /** Clicks the view and starts the screen the click asked for. */
    public static Activity click(View view) throws Exception {
        ShowApp.tap(view);
        return ShowApp.start(ShowApp.waitForNextStarted());
    }

    /** The view the screen's binding holds under name (the binding's field, as the code uses it). */
    public static View bound(Activity activity, String name) throws Exception {
        // The field is declared on BaseActivity, so looking it up there works for any screen that
        // extends it; setAccessible opens it for reading.
        java.lang.reflect.Field field = com.quabeno.live.base.BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        Object binding = field.get(activity);
        // getField finds only public fields of the binding class and throws NoSuchFieldException
        // for an unknown name.
        return (View) binding.getClass().getField(name).get(binding);
    }

    public static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
