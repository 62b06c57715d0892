package com.quabeno.live.ui.message.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FollowMeResponse;

/**
 * Contract for the reward list screen; each page arrives wrapped in a single FollowMeResponse
 * rather than a list.
 */
public interface RewardListContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {
        /**
         * isLoadMore decides which of the two success callbacks receives the page.
         */
        void loadList(int pageIndex, int pageSize, boolean isLoadMore);
    }

    interface View2 extends BaseContract.ContextView {

        void onRefreshSuccess(BaseResponse<FollowMeResponse> data);
        void onLoadMoreSuccess(BaseResponse<FollowMeResponse> data);

        void hideRefresh();
        void hideLoadMore();
        void showEmpty();

    }
}
