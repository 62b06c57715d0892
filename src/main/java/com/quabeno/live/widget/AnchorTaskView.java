/*
 * Builds a row of three counters in code: replies first, then pictures, then voice. Each starts at
 * "0", and each setter overwrites the text of one counter.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The host's bonus-task bar in a chat: how many replies, pictures and voice messages were sent in
 * this chat, shown in that order.
 */
public class AnchorTaskView extends LinearLayout {
    private final TextView responseText;
    private final TextView imageText;
    private final TextView voiceText;

    public AnchorTaskView(Context context) {
        this(context, null);
    }

    public AnchorTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The order of these three calls fixes the counters' positions from left to right.
        responseText = addCount(context);
        imageText = addCount(context);
        voiceText = addCount(context);
    }

    private TextView addCount(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("0");
        // Width 0 with weight 1 gives each counter an equal third of the row, whatever its digits.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return text;
    }

    /**
     * The count is shown exactly as given, so a negative value keeps its minus sign.
     */
    public void setResponseProgress(int count) {
        responseText.setText(String.valueOf(count));
    }

    public void setImageProgress(int count) {
        imageText.setText(String.valueOf(count));
    }

    public void setVoiceProgress(int count) {
        voiceText.setText(String.valueOf(count));
    }
}
