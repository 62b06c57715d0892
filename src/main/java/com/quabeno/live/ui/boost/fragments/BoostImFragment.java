/*
 * Inflates the fragment_boost_im layout and does nothing else. initView is empty, so the page
 * shows only what the layout itself declares.
 */
package com.quabeno.live.ui.boost.fragments;

import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseLazyFragment;
import com.quabeno.live.databinding.BaseViewBinding;

public class BoostImFragment extends BaseLazyFragment<BaseViewBinding> {


    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_boost_im;
    }
}
