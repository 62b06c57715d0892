/*
 * Supplies the layout and view ids that the adapter library's load-more footer switches between
 * while loading and after a failed load, with no end view.
 */
package com.quabeno.live.widget;

import com.quabeno.live.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class DefaultLoadMoreView extends LoadMoreView {


    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    // no load-end view
    @Override
    protected int getLoadEndViewId() {
        return 0;
    }

}
