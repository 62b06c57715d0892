/*
 * The feed view gets loading and empty states plus one callback per outcome. A loadHistory result
 * comes back through onRefreshSuccess or onLoadMoreSuccess, depending on its isRefresh argument.
 * Follow and unfollow results both come back through onActionResult.
 */
package com.quabeno.live.ui.home.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.HotData;

/** The hot feed of one country: pages of users, and following or unfollowing one of them. */
public interface HistoryContract extends BaseContract {

    interface View2 extends BaseContract.ContextView {
        void showLoading();

        void hideLoading();

        void showError();

        void showEmpty();

        void onActionResult(BaseResponse<String> response);

        void onRefreshSuccess(BaseResponse<HotData> response);

        void onLoadMoreSuccess(BaseResponse<HotData> response);
    }

    interface Presenter extends BaseContract.Presenter<View2> {
        /**
         * page and pageSize select the slice of the feed, and countryId the country whose hot
         * users are listed.
         */
        void loadHistory(int page, int pageSize, int countryId, boolean isRefresh);

        void followUser(long userId);

        void unfollowUser(long userId);
    }
}
