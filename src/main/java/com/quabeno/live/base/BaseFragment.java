/*
 * Makes a support fragment that forwards each lifecycle, visibility, animation, back-press and
 * fragment-result callback to one SupportFragmentDelegate bound to this instance, so subclasses
 * get the Fragmentation library's behaviour while keeping RxLifecycle binding from RxFragment.
 * Most overrides call super first and then the delegate; the two teardown callbacks reverse that
 * order, and the callbacks with no platform counterpart go only to the delegate.
 */
package com.quabeno.live.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseFragment extends com.trello.rxlifecycle3.components.support.RxFragment implements ISupportFragment {
    /**
     * Created with the field, so the delegate exists before any lifecycle callback reaches it;
     * every override below depends on it.
     */
    final me.yokeyword.fragmentation.SupportFragmentDelegate mDelegate = new me.yokeyword.fragmentation.SupportFragmentDelegate(this);
    /**
     * Set only in onAttach, so it is null until the fragment is attached.
     */
    protected androidx.fragment.app.FragmentActivity mActivity;

    @Override
    public me.yokeyword.fragmentation.SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mDelegate.onAttach(activity);
        // Taken from the delegate after its onAttach has run, so it must stay below that call.
        mActivity = mDelegate.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The result comes from the delegate instead of super, so the delegate controls the enter
        // and exit animations of fragment transactions.
        return mDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onDestroyView() {
        // Calls the delegate before super here and in onDestroy, so the delegate finishes its own
        // teardown while the fragment's view and state still exist.
        mDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onEnterAnimationEnd(Bundle result) {
        mDelegate.onEnterAnimationEnd(result);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle bundle) {
        mDelegate.onLazyInitView(bundle);
    }

    @Override
    public void onSupportVisible() {
        mDelegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        mDelegate.onSupportInvisible();
    }

    /**
     * Final, so subclasses cannot override it and the visible state stays the one the delegate
     * tracks through the resume, pause, hidden and user-visible-hint calls above.
     */
    @Override
    public final boolean isSupportVisible() {
        return mDelegate.isSupportVisible();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

    @Override
    public boolean onBackPressedSupport() {
        return mDelegate.onBackPressedSupport();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        mDelegate.onFragmentResult(requestCode, resultCode, data);
    }

}
