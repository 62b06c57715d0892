package com.quabeno.live.ui.message.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.SeeMeResponse;

/**
 * Contract for the gift list screen, paged like the chat list but returning one SeeMeResponse per
 * page.
 */
public interface GiftListContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<GiftListContract.View2> {
        /**
         * isLoadMore routes the result to onLoadMoreSuccess instead of onRefreshSuccess.
         */
        void loadList(int pageIndex, int pageSize, boolean isLoadMore);
    }

    interface View2 extends BaseContract.ContextView {

        void onRefreshSuccess(BaseResponse<SeeMeResponse> data);
        void onLoadMoreSuccess(BaseResponse<SeeMeResponse> data);

        void hideRefresh();
        void hideLoadMore();
        void showEmpty();

    }
}
