/*
 * A centred text view for the empty state that always shows the no-data string and passes every
 * tap to one listener, so the screen that owns it can load again. The type value is only stored
 * and read back.
 */
package com.quabeno.live.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.quabeno.live.R;

/** The "nothing here" state of a {@link MultiStateView}; a tap asks the listener to load again. */
public class EmptyView extends AppCompatTextView {

    /** Empty types: 0 = no data. */
    public static final int TYPE_NO_DATA = 0;

    /**
     * Only stored so getEmptyType can return it; setEmptyType shows the same text whatever value
     * it gets.
     */
    private int emptyType = TYPE_NO_DATA;
    /**
     * Null until setOnEmptyListener is called, so taps before then do nothing; a later call
     * replaces the earlier listener.
     */
    private OnEmptyListener onEmptyListener;

    public interface OnEmptyListener {
        void onEmpty();
    }

    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Goes through setEmptyType so that the field and the shown text start out matching.
        setEmptyType(TYPE_NO_DATA);
        setOnClickListener(v -> {
            if (onEmptyListener != null) {
                onEmptyListener.onEmpty();
            }
        });
    }

    /** Chooses what the view says; every type so far says there is no data. */
    public void setEmptyType(int type) {
        emptyType = type;
        setText(R.string.empty_no_data);
    }

    public int getEmptyType() {
        return emptyType;
    }

    public void setOnEmptyListener(OnEmptyListener listener) {
        onEmptyListener = listener;
    }
}
