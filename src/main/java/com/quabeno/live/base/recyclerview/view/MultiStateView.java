/*
 * A frame layout that treats the first child that is not a state view as its content and adds the
 * error, empty and loading views itself. Each is created lazily the first time getView asks for
 * it, and is then reused. setViewState checks the state, gets or creates its view, then walks all
 * children so that only that view is visible. The content view is found by elimination and cached
 * after the first successful lookup.
 */
package com.quabeno.live.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows one of four states over the same place: the content (its child from the layout), an
 * error view, an empty view or a loading spinner. Exactly one of them is visible at a time.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View contentView;
    private ErrorView errorView;
    private EmptyView emptyView;
    private View loadingView;
    /**
     * Starts as content without changing any visibility; nothing is hidden until setViewState is
     * called the first time.
     */
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(@NonNull Context context) {
        this(context, null);
    }

    public MultiStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view for state (0 content, 1 error, 2 empty, 3 loading); the content view is null until
     * the layout has added it.
     */
    @Nullable
    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_CONTENT:
                return findContentView();
            case VIEW_STATE_ERROR:
                // Created and added only once; later calls return the same instance, so listeners
                // set on it are kept.
                if (errorView == null) {
                    errorView = new ErrorView(getContext());
                    addStateView(errorView);
                }
                return errorView;
            case VIEW_STATE_EMPTY:
                if (emptyView == null) {
                    emptyView = new EmptyView(getContext());
                    addStateView(emptyView);
                }
                return emptyView;
            case VIEW_STATE_LOADING:
                if (loadingView == null) {
                    loadingView = new ProgressBar(getContext());
                    addStateView(loadingView);
                }
                return loadingView;
            default:
                // Values outside 0 to 3 give null here; setViewState never gets this far with them
                // because it rejects them first.
                return null;
        }
    }

    public int getViewState() {
        return viewState;
    }

    /** Shows the view of state and hides the others; an unknown state is ignored. */
    public void setViewState(int state) {
        // For example 4 or -1 returns at once, so neither the stored state nor any visibility
        // changes.
        if (state < VIEW_STATE_CONTENT || state > VIEW_STATE_LOADING) {
            return;
        }
        viewState = state;
        // This call may add a new child, so the loop below starts only after it and reads the
        // child count again, which lets it also set the new child's visibility.
        View shown = getView(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every other child is hidden, including any extra children from the layout beyond the
            // content view.
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    private View findContentView() {
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Before any state view exists these fields are null and match no child, so the
                // first child is taken as the content.
                if (child != errorView && child != emptyView && child != loadingView) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    private void addStateView(View view) {
        // Fixes the cached content view while the frame holds only the layout's children and any
        // state views made earlier.
        findContentView();
        view.setVisibility(View.GONE);
        // Wrap-content and centred, so the state view sits in the middle of the frame instead of
        // stretching over it.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
