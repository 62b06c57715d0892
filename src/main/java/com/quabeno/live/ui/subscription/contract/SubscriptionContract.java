/*
 * Defines the MVP pair for the subscription screen. The presenter loads products for a channel
 * type, and the view gets the response plus loading, error and refresh callbacks.
 */
package com.quabeno.live.ui.subscription.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.SubscriptionResponse;

import java.util.ArrayList;

public interface SubscriptionContract extends BaseContract {
    interface View2 extends BaseContract.ContextView {
        void showProducts(BaseResponse<ArrayList<SubscriptionResponse>> response);

        void showLoading();

        void hideLoading();

        void showError();

        void refreshView();
    }

    interface Presenter extends BaseContract.Presenter<View2> {
        /**
         * fromType selects the product channel. The fragment passes the value it read from its
         * arguments.
         */
        void loadProducts(int fromType);
    }
}
