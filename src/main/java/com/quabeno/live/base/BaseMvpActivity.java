/*
 * Pairs BaseActivity with a presenter for the screen's whole life: the presenter is made and
 * attached at the very start of onCreate and detached at the start of onDestroy. isFastClick and
 * checkCancelled give click handlers one check that covers closing screens and repeated taps.
 */
package com.quabeno.live.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.base.common.util.CommonUtils;

/**
 * A screen with a presenter: the presenter from {@link #updateSecureFlag()} is attached before
 * initView runs and detached on destroy, so an answer that arrives after the screen is gone
 * reaches no view.
 */
public abstract class BaseMvpActivity<P extends BaseContract.Presenter, B extends ViewDataBinding>
        extends BaseActivity<B> implements BaseContract.ContextView {

    protected P presenter;
    protected Context context;
    protected final String tag = getClass().getSimpleName();

    /** Makes this screen's presenter. */
    protected abstract BaseContract.Presenter updateSecureFlag();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        presenter = (P) updateSecureFlag();
        if (presenter != null) {
            // Attached before super.onCreate, so binding is still null here and attachView must
            // not touch the views.
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /** True when this tap follows the last accepted one within 500 ms. */
    protected boolean isFastClick() {
        // This timing is kept by CommonUtils and is separate from BaseActivity's touch debounce.
        return CommonUtils.isFastClick(500);
    }

    /** True when a button should do nothing: the screen is closing or the tap is a repeat. */
    protected boolean checkCancelled() {
        return isFinishing() || isFastClick();
    }

    /** Leaves the screen. */
    protected void closePage() {
        finish();
    }
}
