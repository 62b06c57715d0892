/*
 * Pairs the anchor presenter, which starts and exits a live session and loads the recording
 * config, with the view callbacks it drives: loading state, start failure, account and
 * recording-config results, and exit completion.
 */
package com.quabeno.live.zego.view;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.AccountResponse;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.RecordingStatus;

public interface AnchorContract extends BaseContract {
    interface AnchorPresenter extends BaseContract.Presenter<AnchorView> {
        void startLive(long roomId, String subjectIdList);
        void exitLive2(long roomId);
        void loadRecordConfig();
    }

    interface AnchorView extends BaseContract.ContextView {
        void showLoading();

        void hideLoading();

        void showStartFailed();

        void showAccount(BaseResponse<AccountResponse> response);

        void showRecordConfig(BaseResponse<RecordingStatus> response);

        /**
         * Used for a null start response, separate from showStartFailed, which covers offline and
         * error cases.
         */
        void onStartFailed();

        void onExitDone();
    }
}
