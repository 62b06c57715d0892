/*
 * Provides helpers for discovery tests. add creates users directly in the BackendServer's state,
 * issuing tokens for the online ones. openFirstHotProfile starts the app from the launcher intent,
 * waits for the hot feed's first row and taps it, then starts the activity that the tap requested
 * and returns it. list finds a RecyclerView by adapter type through a depth-first walk of the view
 * tree.
 */
package com.quabeno.live;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.home.adapter.HotListAdapter;

/** Test data for the discovery jobs: users stored in the back-end replacement, and finding a list on screen. */
public final class SeedUsers {
    public static final int HOST = 5;

    private SeedUsers() {
    }

    /** A stored user; online ones hold a token, as a signed-in app would. */
    public static BackendState.User add(BackendServer server, String name, int userType, String country, boolean online) {
        BackendState.User u = server.state.createAccount(3, "seed-" + name);
        u.userName = name;
        u.userType = userType;
        u.country = country;
        // Every seeded user has age 25.
        u.age = 25;
        if (online) {
            // A user counts as online only while it holds an issued token.
            server.state.issueToken(u);
        }
        return u;
    }

    /** From the launcher, home's hot feed: its first user tapped opens that user's profile, started here. */
    public static FragmentActivity openFirstHotProfile() throws Exception {
        Activity home = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        RecyclerView feed = list(home.getWindow().getDecorView(), HotListAdapter.class);
        // The first row exists only once the feed has loaded and bound position 0.
        ShowApp.waitUntil(() -> feed.findViewHolderForAdapterPosition(0) != null);
        ShowApp.tap(feed.findViewHolderForAdapterPosition(0).itemView);
        // waitForNextStarted returns the intent from the tap, and ShowApp.start creates the
        // activity from it.
        return (FragmentActivity) ShowApp.start(ShowApp.waitForNextStarted());
    }

    /** The first RecyclerView under view whose adapter has the given type, or null. */
    public static RecyclerView list(View view, Class<?> adapterType) {
        // The view itself is tested before its children, so the outermost match wins. A null
        // adapter fails isInstance.
        if (view instanceof RecyclerView && adapterType.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched in index order, and the first match in any subtree ends
                // the search.
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapterType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
