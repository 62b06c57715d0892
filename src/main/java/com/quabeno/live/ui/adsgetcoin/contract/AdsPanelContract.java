/*
 * Pairs the panel presenter with its view. The presenter fetches the panel info and a reward
 * result. The view shows each response, toggles a loading panel and can report a panel error.
 */
package com.quabeno.live.ui.adsgetcoin.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.NineLuckyPanelInfo;
import com.quabeno.live.network.bean.NineLuckyPanelReward;

public interface AdsPanelContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {

        void loadRewardPanel();

        void loadPanelInfo();
    }

    interface View2 extends BaseContract.ContextView {

        void showPanelInfo(BaseResponse<NineLuckyPanelInfo> entity);

        void showRewardResult(BaseResponse<NineLuckyPanelReward> entity);

        void showLoadingPanel();

        void hideLoadingPanel();

        void showPanelError();

    }
}
