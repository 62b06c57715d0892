/*
 * Keeps the one view a presenter serves in the view field, set by attachView and cleared to null
 * by detachView; subclasses read view, and getContext asks it for a context.
 */
package com.quabeno.live.base;

import android.content.Context;

/**
 * Holds the attached view. Presenters check {@code view} before each answer, so once the screen
 * has detached (destroyed) a late answer touches nothing.
 */
public abstract class BasePresenter<V extends BaseContract.ContextView> implements BaseContract.Presenter<V> {

    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /** The attached view's context, or null when no view is attached. */
    protected Context getContext() {
        return view == null ? null : view.getContext2();
    }
}
