/*
 * Contract between the start-live presenter, whose single call sends a city, commodity type and
 * subject list, and the view that shows loading, failure and account results.
 */
package com.quabeno.live.zego.view;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.AccountResponse;
import com.quabeno.live.network.bean.BaseResponse;

public interface LiveRoomContract extends BaseContract {
    interface StartLivePresenter extends BaseContract.Presenter<StartLiveView> {
        void onSendResult(long liveCityId, int liveCommodityTypeId, String subjectIdList);
    }

    interface StartLiveView extends BaseContract.ContextView {
        void showLoading();
        void hideLoading();
        void showStartFailed();
        void showAccount(BaseResponse<AccountResponse> response);
        void onStartFailed();
    }
}
