/*
 * Pairs the bill list presenter with its view. The presenter loads one page of records by page and
 * limit. The view receives each page either as a refreshed list or as more rows, and it also shows
 * loading, error and empty states.
 */
package com.quabeno.live.ui.adsgetcoin.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.adsgetcoin.bean.AdsCoinRecord;

import java.util.ArrayList;

public interface AdsCoinListContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {

        void loadAccountBill(int page, int limit, boolean refresh);

    }

    interface View2 extends BaseContract.ContextView {

        void showRefreshedBills(BaseResponse<ArrayList<AdsCoinRecord>> value);

        void showMoreBills(BaseResponse<ArrayList<AdsCoinRecord>> value);

        void hideLoading();

        void showError();

        void showEmpty();
    }
}
