/*
 * A centred text view for a failed load with fixed text, which forwards each tap to the one retry
 * listener it holds; setOnErrorListener is only another way to set that listener.
 */
package com.quabeno.live.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.quabeno.live.R;

/** The load-failed state of a {@link MultiStateView}; a tap asks the listener to retry. */
public class ErrorView extends AppCompatTextView {

    /**
     * Null until a listener is set, and each set replaces the last one, so only the most recent
     * listener is called.
     */
    private OnRetryListener onRetryListener;

    public interface OnRetryListener {
        void onRetry();
    }

    public ErrorView(@NonNull Context context) {
        this(context, null);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.load_failed_tap_retry);
        // The handler reads the field on every tap, so a listener set after construction still
        // takes effect.
        setOnClickListener(v -> {
            if (onRetryListener != null) {
                onRetryListener.onRetry();
            }
        });
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    /** The same as {@link #setOnRetryListener}. */
    public void setOnErrorListener(OnRetryListener listener) {
        setOnRetryListener(listener);
    }
}
