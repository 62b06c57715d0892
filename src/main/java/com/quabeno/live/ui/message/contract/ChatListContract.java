/*
 * Defines the presenter and view pair for a paged list of FollowResponse items. The presenter
 * fetches a page and hands the wrapped list back through the refresh or load-more callback, with
 * the loading and error calls around it.
 */
package com.quabeno.live.ui.message.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FollowResponse;

import java.util.ArrayList;

public interface ChatListContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {
        /**
         * isRefresh selects whether the result goes to showRefreshResult or showLoadMoreResult on
         * the view.
         */
        void loadFollow(int pageIndex, int pageSize, boolean isRefresh);
    }

    interface View2 extends BaseContract.ContextView {

        void showRefreshResult(BaseResponse<ArrayList<FollowResponse>> data);
        void showLoadMoreResult(BaseResponse<ArrayList<FollowResponse>> data);

        void showLoading();
        void hideLoading();
        /**
         * No-op by default, so a view that does not override it shows nothing special for an empty
         * page.
         */
        default void showEmpty() {
        }
        void showError();

    }
}
