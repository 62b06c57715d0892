/*
 * Declares the report screen contract: the presenter submits a report for a target with a reason
 * code and an images string, and the view gets the result, loading and error callbacks.
 */
package com.quabeno.live.ui.details.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;

public interface ReportContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {
        void submitReport(long targetId, int reason, String images);
    }

    interface View2 extends BaseContract.ContextView {
        void showResult(BaseResponse<String> response);

        void showLoading();

        void hideLoading();

        void showError();
    }
}
