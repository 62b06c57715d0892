/*
 * Declares the purchase screen contract: the presenter loads products by type and creates orders,
 * and the view receives products, an empty result, a pay link, purchase start and finish, and
 * loading dismissal.
 */
package com.quabeno.live.ui.pay.contract2;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.InBuyResponse;
import com.quabeno.live.network.bean.PayPalResponse;

import java.util.ArrayList;

public interface PayContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {
        void loadProducts(int type);
        /**
         * PayFragment passes a product id as num, and 1 or 0 as suyu.
         */
        void createOrder(String productId, int num, String source, int suyu);
    }

    interface View2 extends BaseContract.ContextView {
        void onProductsLoaded(BaseResponse<java.util.ArrayList<InBuyResponse>> baseResponse);

        void onProductsEmpty();

        void onPayLinkLoaded(BaseResponse<PayPalResponse> baseResponse);

        void onPurchaseStarted();

        void onPurchaseFinished();

        void hideLoading();
    }
}
