/*
 * Declares the view and presenter pair for a paged gift-record list. The presenter fetches a page
 * for a user and gift, and the view switches between loading, empty, error and data states or
 * appends further pages.
 */
package com.quabeno.live.ui.giftfeed.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.RankUser;

import java.util.ArrayList;

public interface GiftRecordsContract extends BaseContract {
    interface View2 extends BaseContract.ContextView {
        void showLoadingState();

        void showEmptyState();

        void showErrorState();

        void showData(BaseResponse<ArrayList<RankUser>> data);

        void showNoMoreData();

        void showMoreData(BaseResponse<ArrayList<RankUser>> data);
    }


    interface Presenter extends BaseContract.Presenter<View2> {
        void requestGiftRecords(String type, String userId, String didGive, int page, int size,
            String giftId,long giftCont,boolean refresh);
    }
}
