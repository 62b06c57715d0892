package com.quabeno.live.ui.message.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FollowResponse;

import java.util.ArrayList;

/**
 * Contract for the chat list screen, pairing a paged list presenter with a view that receives
 * refresh and load-more results separately.
 */
public interface ChatListContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {
        /**
         * isLoadMore selects whether the result goes to onLoadMoreSuccess or onRefreshSuccess on
         * the view.
         */
        void loadList(int pageIndex, int pageSize, boolean isLoadMore);
    }

    interface View2 extends BaseContract.ContextView {

        void onRefreshSuccess(BaseResponse<ArrayList<FollowResponse>> data);
        void onLoadMoreSuccess(BaseResponse<ArrayList<FollowResponse>> data);

        void hideRefresh();
        void hideLoadMore();
        void showEmpty();

    }
}
