/*
 * MVP contract for the task reward list: the Presenter loads the list and claims a task's reward
 * by id, and View2 receives the list, the claim result and the view-state updates around them.
 */
package com.quabeno.live.ui.signin.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.AwardResponse;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.TaskResponse;

public interface SignInContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {
        void loadData();
        void claimReward(int taskId);
    }

    interface View2 extends ContextView {
        void showRewardList(BaseResponse<TaskResponse> response2);
        void onClaimSuccess(BaseResponse<AwardResponse> response);
        void onDataRefreshed();
        void showPlaceholder();
        void updateViewState();
    }
}
