/*
 * Pairs the task page's presenter and view: the presenter loads tasks and claims a reward by task
 * id, and the view receives those results along with loading, finished and error signals.
 */
package com.quabeno.live.ui.anchortask;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.AnchorTaskList;
import com.quabeno.live.network.bean.BaseResponse;

public interface AnchorTaskContract extends BaseContract{

    interface AnchorTaskPresenterContract extends Presenter<AnchorTaskViewContract> {
        void rewardTask(int id);
        void loadTasks();
    }

    interface AnchorTaskViewContract extends ContextView {
        void showTasks(BaseResponse<AnchorTaskList> baseResponse);

        void onRewardResult(BaseResponse<String> baseResponse);

        void showLoading();
        void hideLoading();
        void showError();
    }

}
