/*
 * Declares the contract for loading payment channels by type: the presenter's single request is
 * answered on the view by a loaded response or by failed, empty, loading or retry callbacks.
 */
package com.quabeno.live.ui.pay.contract2;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.PaymentConfigResponse;

public interface ProductContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {
        void loadPayChannels(int type);
    }

    interface View2 extends BaseContract.ContextView {
        void onPayChannelsLoaded(BaseResponse<PaymentConfigResponse> baseResponse);

        void onChannelsFailed();

        void onChannelsEmpty();

        void onChannelsLoading();

        void onChannelsRetry();
    }
}
