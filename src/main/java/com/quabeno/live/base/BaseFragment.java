package com.quabeno.live.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Forwards each lifecycle callback to the Fragmentation delegate so back stack, animation and
 * visibility handling stay in one place.
 */
public class BaseFragment extends com.trello.rxlifecycle3.a.a.b_2 implements ISupportFragment {
    final me.yokeyword.fragmentation.e mDelegate = new me.yokeyword.fragmentation.e(this);
    protected androidx.fragment.app.c mActivity;

    @Override
    public me.yokeyword.fragmentation.e m() {
        return mDelegate;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mDelegate.a(activity);
        // Read only after the delegate has taken the activity, so mActivity is set once the
        // fragment is attached.
        mActivity = mDelegate.l();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.a(savedInstanceState);
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Animation is chosen by the delegate, not by nextAnim alone.
        return mDelegate.a(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.c(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDelegate.b(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.b();
    }

    @Override
    public void onDestroyView() {
        // Delegate runs before super here and in onDestroy, so it still sees the fragment's view
        // and state when tearing down.
        mDelegate.c();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mDelegate.d();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.a(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mDelegate.b(isVisibleToUser);
    }

    @Override
    public void a(Bundle result) {
        mDelegate.d(result);
    }

    @Override
    public void b(@Nullable Bundle bundle) {
        mDelegate.e(bundle);
    }

    @Override
    public void n() {
        mDelegate.e();
    }

    @Override
    public void o() {
        mDelegate.f();
    }

    /**
     * Final so subclasses cannot bypass the delegate's answer.
     */
    @Override
    public final boolean p() {
        return mDelegate.g();
    }

    @Override
    public FragmentAnimator q() {
        return mDelegate.h();
    }

    @Override
    public boolean A_() {
        return mDelegate.j();
    }

    @Override
    public void a(int requestCode, int resultCode, Bundle data) {
        mDelegate.a(requestCode, resultCode, data);
    }

}
