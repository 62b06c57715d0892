/*
 * Declares the view callbacks and presenter requests for three payment calls: creating an order,
 * fetching payment config and exchanging for VIP. Each request has its own result callback on
 * PayView, beside shared loading, error and empty callbacks.
 */
package com.quabeno.live.ui.pay.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.PayPalResponse;
import com.quabeno.live.network.bean.PaymentConfigResponse;

public interface PayContract extends BaseContract {

    interface PayView extends ContextView {
        void showLoading();

        void hideLoading();

        void showError();

        void showEmpty();

        void onOrderCreated(BaseResponse<PayPalResponse> repsone);

        void onPaymentConfig(BaseResponse<PaymentConfigResponse> repsone);

        void onExchangeResult(BaseResponse<String> repsone);
    }


    interface PayPresenter extends Presenter<PayView> {

        void createOrder(String outTradeNo,int payType,String productId,int price);

        void requestPaymentConfig(int type);

        void exchangeVip(int type);
    }
}
