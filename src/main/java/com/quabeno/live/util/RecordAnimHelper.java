/*
 * Runs a countdown on a label and pulses an icon while it runs, all on the main looper. start
 * queues the first tick, which reads the label's current number. Each later tick takes one off and
 * rewrites the label, and ticks stop when it reaches zero. stop cancels queued ticks and puts back
 * the saved label and full opacity.
 */
package com.quabeno.live.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * While a voice intro plays, counts its length label down once a second ("15''", "14''", ... "0''")
 * and pulses the voice icon; stop puts the label and icon back as they were when counting began.
 */
public class RecordAnimHelper {
    private static final long TICK = 1000;
    private final TextView durationText;
    private final View icon;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence startText;
    /**
     * -1 marks that the label has not been read yet, so the first tick reads it instead of
     * counting down.
     */
    private int seconds = -1;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after stop sees running false and does nothing.
            if (!running) {
                return;
            }
            // First tick: "15''" is saved and parsed to 15, with no change to the label; the next
            // tick shows "14''", and so on down to "0''".
            if (seconds < 0) {
                startText = durationText.getText();
                seconds = parseSeconds(startText);
            } else if (seconds > 0) {
                seconds--;
                durationText.setText(seconds + "''");
            }
            if (icon != null) {
                // Alpha flips between 1 and 0.5 on every tick, the first one included.
                icon.setAlpha(icon.getAlpha() < 1f ? 1f : 0.5f);
            }
            // Ticks are queued again only while seconds is above 0, so a label with no digits
            // (parsed as 0) gets one pulse and stops.
            if (seconds > 0) {
                handler.postDelayed(this, TICK);
            }
        }
    };

    public RecordAnimHelper(TextView durationText, View icon) {
        this.durationText = durationText;
        this.icon = icon;
    }

    public void start() {
        // Stopping first cancels any earlier chain, so a restart never leaves two ticks running,
        // and it puts back the label the earlier run saved.
        stop();
        running = true;
        seconds = -1;
        // The caller sets the label right after start, so it is read on the next loop turn.
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        // The label is restored only if the first tick ran and saved it; a stop before that leaves
        // the label as it is.
        if (running && startText != null) {
            durationText.setText(startText);
        }
        if (icon != null) {
            icon.setAlpha(1f);
        }
        running = false;
        startText = null;
    }

    /** The leading number of a label such as "15''"; 0 when there is none. */
    static int parseSeconds(CharSequence text) {
        // Leading non-digits are skipped and the first run of digits is read, so "ab12''3" gives
        // 12 and null or "''" gives 0.
        int value = 0;
        boolean any = false;
        for (int i = 0; text != null && i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                if (any) {
                    break;
                }
                continue;
            }
            any = true;
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
