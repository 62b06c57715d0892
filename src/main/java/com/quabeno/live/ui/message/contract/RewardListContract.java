/*
 * Pairs a presenter that pages through FollowMeResponse data with a view whose refresh and
 * load-more callbacks receive each page, alongside loading, empty and error states.
 */
package com.quabeno.live.ui.message.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FollowMeResponse;

public interface RewardListContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {
        /**
         * isRefresh decides which of the two result callbacks receives the page.
         */
        void loadFollowMe(int pageIndex, int pageSize, boolean isRefresh);
    }

    interface View2 extends BaseContract.ContextView {

        void showRefreshResult(BaseResponse<FollowMeResponse> data);
        void showLoadMoreResult(BaseResponse<FollowMeResponse> data);

        void showLoading();
        void hideLoading();
        /**
         * No-op unless the view overrides it.
         */
        default void showEmpty() {
        }
        void showError();

    }
}
