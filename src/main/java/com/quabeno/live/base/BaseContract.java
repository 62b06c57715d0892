/*
 * Defines the two sides of the screen–presenter pairing that BasePresenter, BaseMvpActivity and
 * BaseMvpFragment implement: a presenter is bound to a view by attachView and released by
 * detachView, and the view only has to supply a Context.
 */
package com.quabeno.live.base;

import android.content.Context;

/**
 * Root of the screen contracts: a contract names its presenter and view as nested types that
 * extend {@link Presenter} and {@link ContextView}.
 */
public interface BaseContract {

    /**
     * A presenter talks to its view only between attachView and detachView; after detachView a
     * late answer finds no view.
     */
    interface Presenter<V extends ContextView> {
        void attachView(V view);

        void detachView();
    }

    /** The same presenter role under the name some contracts use. */
    interface BasePresenter<V extends ContextView> extends Presenter<V> {
    }

    /** A view that can hand its presenter a context. */
    interface ContextView {
        Context getContext2();
    }
}
