/*
 * Turns the fragment's lifecycle into one visible-or-not state. onResume, onPause,
 * setUserVisibleHint and onHiddenChanged each work out whether the fragment is resumed, not hidden
 * and hinted visible, and pass the result to setFragmentVisible. That method fires callbacks only
 * when the state changes. The fragment stays registered on EventBus from onCreate to onDestroy,
 * not only while visible.
 */
package com.quabeno.live.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment that inflates {@link #getLayoutId()} into {@link #binding} and reports when it
 * becomes visible to the user (resumed, shown, and the current page of its pager):
 * {@link #onFirstVisible()} once (before {@link #initView}), then
 * {@link #onFragmentVisible()} and {@link #onLazyLoad()} each time, and
 * {@link #onFragmentInvisible()} when it leaves the screen.
 */
public abstract class BaseLazyFragment<B extends ViewDataBinding> extends BaseFragment {

    protected B binding;
    /** The same object as {@link #binding}. */
    protected B viewBinding;
    /**
     * Set in onAttach and kept after detach; getHostContext falls back to it.
     */
    protected FragmentActivity activity;
    private boolean fragmentVisible;
    /**
     * Kept by the fragment instance across view re-creation, so when a pager destroys and rebuilds
     * the view, initView runs again but onFirstVisible does not.
     */
    private boolean seenOnce;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onFirstVisible comes before the views are set up, for a pager's other pages too: pages
        // read their arguments there, and initView uses them.
        if (!seenOnce) {
            seenOnce = true;
            onFirstVisible();
        }
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks both the hint and the hidden state, so a fragment hidden by a transaction or
        // marked off-page stays invisible on resume.
        setFragmentVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setFragmentVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume the hint is only stored; onResume applies it.
        if (isResumed()) {
            setFragmentVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHidden runs whenever the fragment is hidden, even when it is not resumed, unlike the
        // visibility callbacks.
        if (hidden) {
            onHidden();
        }
        if (isResumed()) {
            setFragmentVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setFragmentVisible(boolean visible) {
        // The same state reported twice fires nothing; a pause followed by a resume gives exactly
        // one invisible call and one visible call.
        if (visible == fragmentVisible) {
            return;
        }
        fragmentVisible = visible;
        if (!visible) {
            onFragmentInvisible();
            return;
        }
        // onLazyLoad follows onFragmentVisible on every change to visible, so it runs again on
        // each return; a page that should load only once has to track that itself.
        onFragmentVisible();
        onLazyLoad();
    }

    /** Whether the fragment is on screen now. */
    public boolean isFragmentVisible() {
        return fragmentVisible;
    }

    /** Called once, before {@link #initView}: first-time setup such as reading the arguments. */
    protected void onFirstVisible() {
    }

    /** Called each time the fragment becomes visible. */
    protected void onFragmentVisible() {
    }

    /** Called each time the fragment stops being visible. */
    protected void onFragmentInvisible() {
    }

    /** Called after {@link #onFragmentVisible()}, each time: loads what the page shows. */
    protected void onLazyLoad() {
    }

    /** Called when the fragment is hidden by its host. */
    public void onHidden() {
    }

    /** String events posted on EventBus; fragments override to react. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
    }

    /** The hosting context while attached, else the application context it had. */
    public Context getHostContext() {
        Context context = getContext();
        if (context != null) {
            return context;
        }
        // activity stays set after detach, so this returns its application context; the result is
        // null only before the first attach.
        return activity == null ? null : activity.getApplicationContext();
    }
}
