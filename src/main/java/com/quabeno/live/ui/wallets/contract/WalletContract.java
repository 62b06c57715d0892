/*
 * Pairs the wallet screen's view and presenter. The presenter loads redeem products and runs an
 * exchange by silver pack id, and the view receives each raw BaseResponse to display.
 */
package com.quabeno.live.ui.wallets.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.WalletsResponse;

public interface WalletContract extends BaseContract {
    interface View2 extends BaseContract.ContextView {
        void showProducts(BaseResponse<WalletsResponse> response);
        void showExchangeResult(BaseResponse<String> response);
    }
    interface Presenter extends BaseContract.Presenter<WalletContract.View2> {
        void loadProducts();
        void exchange2(int silverPackId);

    }
}
