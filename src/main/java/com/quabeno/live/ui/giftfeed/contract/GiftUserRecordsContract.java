/*
 * Declares the view and presenter pair for a user's gift summary. The presenter requests one page
 * of GiftInfo by user id and type, and the view reports the data, emptiness, the end of a refresh
 * and load-more outcomes.
 */
package com.quabeno.live.ui.giftfeed.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.GiftInfo;

import java.util.ArrayList;

public interface GiftUserRecordsContract extends BaseContract {
    interface View2 extends BaseContract.ContextView {

        void showEmpty();

        void showData(BaseResponse<ArrayList<GiftInfo>> data);

        void onRefreshFinished();

        void showLoadMoreResult();

        void showLoadMoreEnd();
    }


    interface Presenter extends BaseContract.Presenter<View2> {
        void requestUserGiftRecords(String userId, String type, int page, boolean refresh);
    }
}
