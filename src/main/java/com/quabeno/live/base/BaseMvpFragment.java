/*
 * Adds a presenter and a lasting context to the lazy fragment. The presenter is attached in
 * onCreate, after the base has registered with EventBus, and detached in onDestroy. Presenters get
 * their context through getContext2, which stays non-null after detach. viewDestroyed lets late
 * callbacks tell whether the views still exist.
 */
package com.quabeno.live.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A lazy fragment with a presenter: the presenter from {@link #createPresenter()} is attached on
 * create and detached on destroy, so an answer that arrives after that reaches no view.
 */
public abstract class BaseMvpFragment<P extends BaseContract.Presenter, B extends ViewDataBinding>
        extends BaseLazyFragment<B> implements BaseContract.ContextView {

    protected P presenter;
    protected Context context;
    /** True between onDestroyView and the next view. */
    protected boolean viewDestroyed;

    /** Makes this fragment's presenter. */
    protected abstract BaseContract.Presenter createPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        // Cleared before super, so initView, which the base calls from onViewCreated, already sees
        // false.
        viewDestroyed = false;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        viewDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (context != null) {
            // Swapped for the application context so the field no longer refers to the activity
            // once the fragment is detached.
            context = context.getApplicationContext();
        }
    }

    @Override
    public Context getContext2() {
        return getSafeContext();
    }

    /** The fragment's context, or after detaching the application context it had. */
    public Context getSafeContext() {
        Context current = getContext();
        return current != null ? current : context;
    }

    /** Whether the fragment is attached to a live activity and is the page shown. */
    public boolean isActive() {
        // Also false while paused or hidden, since it requires BaseLazyFragment's visible state; a
        // resumed page that is not shown counts as inactive.
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing() && isFragmentVisible();
    }
}
