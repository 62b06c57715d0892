/*
 * Declares both sides of the order list screen: the presenter loads pages and requests repay
 * links, and the view receives loading state, data and pay link callbacks.
 */
package com.quabeno.live.ui.order.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.OrderResponse;
import com.quabeno.live.network.bean.RePayResponse;

import java.util.ArrayList;

public interface OrderRecordsContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter<OrderRecordsContract.View2> {
        /**
         * When showLoadingUi is true the result goes to onOrdersLoaded; when false it goes to
         * onRefreshLoaded.
         */
        void loadOrders(int page, int pageSize, boolean showLoadingUi);
        void repay2(int orderId);
    }

    interface View2 extends BaseContract.ContextView {
        void showEmpty();
        void hideLoading();
        void showError();
        void showNoData();
        void onOrdersLoaded(BaseResponse<ArrayList<OrderResponse>> body);
        void onRefreshLoaded(BaseResponse<ArrayList<OrderResponse>> body);
        void onPayUrl(BaseResponse<RePayResponse> body);
    }
}
