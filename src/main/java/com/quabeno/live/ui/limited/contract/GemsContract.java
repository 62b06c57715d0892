/*
 * Declares the two sides of the gem purchase screen: View2 requests a gem list and an order, and
 * Presenter receives the results and drives the loading, error and empty states. GemsPresenter
 * implements View2.
 */
package com.quabeno.live.ui.limited.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.LimitGemsResponse;
import com.quabeno.live.network.bean.PayPalResponse;

public interface GemsContract extends BaseContract {
    interface View2 extends BaseContract.Presenter<GemsContract.Presenter> {
        void onGemSelected(int gemId);
        void createOrder(String signature,int timestamp,String ac,int amount);
    }

    interface Presenter extends BaseContract.ContextView {
        void onGemListLoaded(BaseResponse<LimitGemsResponse> response);
        void onOrderCreated(BaseResponse<PayPalResponse> response);
        void showLoading();
        void hideLoading();
        void showError();
        void showEmpty();
    }
}
