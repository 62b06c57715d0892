/*
 * The nearby view is told to stop refreshing or to show a toast on failure. A loadNearby result is
 * handed back through onRefreshData or onLoadMoreData, depending on its refresh argument.
 */
package com.quabeno.live.ui.home.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.UserDetail;

import java.util.ArrayList;

/** The nearby list: pages of users near the caller. */
public interface NearbyContract extends BaseContract {

    interface View2 extends BaseContract.ContextView {
        void showLoading();

        void stopRefresh();

        void showDelayedToast();

        void onRefreshData(BaseResponse<ArrayList<UserDetail>> response);

        void onLoadMoreData(BaseResponse<ArrayList<UserDetail>> response);
    }

    interface Presenter extends BaseContract.BasePresenter<View2> {
        void loadNearby(int pageIndex, int pageSize, boolean refresh);
    }
}
