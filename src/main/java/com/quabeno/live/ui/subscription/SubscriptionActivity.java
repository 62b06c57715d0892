/*
 * Builds and starts intents for the subscription screen. Every starter goes through createIntent,
 * which adds NEW_TASK for non-activity contexts, and then puts at most one extra: "POSITION" for
 * the first banner or "START_TYPE" for the channel type.
 */
package com.quabeno.live.ui.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starters of the VIP subscription screen, which is SubscriptionActivity2. The position picks the
 * banner shown first (10000 is the new-user offer); the start type is a channel type to reopen.
 */
public class SubscriptionActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SubscriptionActivity2.class);
        // A non-activity context can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Same as startAtPosition; both names lead to one intent.
     */
    public static void start(Context context, int position) {
        startAtPosition(context, position);
    }

    public static void startAtPosition(Context context, int position) {
        context.startActivity(createIntent(context).putExtra("POSITION", position));
    }

    public static void startWithType(Context context, int type) {
        context.startActivity(createIntent(context).putExtra("START_TYPE", type));
    }
}
