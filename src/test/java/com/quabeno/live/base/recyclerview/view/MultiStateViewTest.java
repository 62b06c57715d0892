/*
 * Checks MultiStateView, which holds one content child plus its own views for error, empty and
 * loading states. The view's built-in views are reached by state number through getView. Setting a
 * state shows only that state's view and hides every other child as GONE. The empty and error
 * views send taps to their listeners so the list can load again.
 */
package com.quabeno.live.base.recyclerview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The list pages' state switching (0 content, 1 error, 2 empty, 3 loading) and retry taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiStateViewTest {

    @Test
    public void showsExactlyOneStateAtATime() {
        // Uses the plain Application from @Config, so the view is tested apart from the app's
        // startup.
        MultiStateView states = new MultiStateView(RuntimeEnvironment.getApplication());
        TextView content = new TextView(states.getContext());
        // The added child becomes the content that state 0 shows.
        states.addView(content);

        states.setViewState(3);
        assertVisibleOnly(states, states.getView(3));
        states.setViewState(2);
        assertTrue(states.getView(2) instanceof EmptyView);
        assertVisibleOnly(states, states.getView(2));
        states.setViewState(1);
        assertTrue(states.getView(1) instanceof ErrorView);
        assertVisibleOnly(states, states.getView(1));
        // 7 is outside 0 to 3, so the state stays at the previous value, 1.
        states.setViewState(7);
        assertEquals(1, states.getViewState());
        states.setViewState(0);
        assertVisibleOnly(states, content);
    }

    @Test
    public void emptyAndErrorTapsAskToLoadAgain() {
        MultiStateView states = new MultiStateView(RuntimeEnvironment.getApplication());
        // The listeners are lambdas, which cannot change local ints, so they count into the array:
        // slot 0 counts empty taps and slot 1 counts retries.
        int[] taps = new int[2];
        ((EmptyView) states.getView(2)).setOnEmptyListener(() -> taps[0]++);
        ((ErrorView) states.getView(1)).setOnRetryListener(() -> taps[1]++);

        states.getView(2).performClick();
        states.getView(1).performClick();
        states.getView(1).performClick();

        assertEquals(1, taps[0]);
        assertEquals(2, taps[1]);
    }

    /**
     * Each child has to be VISIBLE if it is the expected one and GONE otherwise; INVISIBLE counts
     * as a failure.
     */
    private static void assertVisibleOnly(MultiStateView states, View shown) {
        for (int i = 0; i < states.getChildCount(); i++) {
            View child = states.getChildAt(i);
            assertEquals(child == shown ? View.VISIBLE : View.GONE, child.getVisibility());
        }
    }
}
