/*
 * Pairs a presenter that loads pages of SeeMeResponse data with a view that receives each page
 * through a refresh or load-more callback, plus loading, empty and error states.
 */
package com.quabeno.live.ui.message.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.SeeMeResponse;

public interface GiftListContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<GiftListContract.View2> {
        /**
         * isRefresh routes the result to showRefreshResult instead of showLoadMoreResult.
         */
        void loadSeeYou(int pageIndex, int pageSize, boolean isRefresh);
    }

    interface View2 extends BaseContract.ContextView {

        void showRefreshResult(BaseResponse<SeeMeResponse> data);
        void showLoadMoreResult(BaseResponse<SeeMeResponse> data);

        void showLoading();
        void hideLoading();
        /**
         * The default does nothing, so only views that override it render an empty state.
         */
        default void showEmpty() {
        }
        void showError();

    }
}
