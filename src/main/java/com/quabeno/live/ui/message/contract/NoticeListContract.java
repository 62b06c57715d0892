/*
 * Pairs a presenter that loads one unpaged list of AnchorResponse entries with a view that shows
 * it as a conversation list.
 */
package com.quabeno.live.ui.message.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.AnchorResponse;
import com.quabeno.live.network.bean.BaseResponse;

import java.util.ArrayList;

public interface NoticeListContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {
        void loadIMAnchors();
    }

    interface View2 extends BaseContract.ContextView {

        void showConversationList(BaseResponse<ArrayList<AnchorResponse>> data);

        void showLoading();

        void hideLoading();

        /**
         * Optional hook; the default leaves the view unchanged.
         */
        default void showEmpty() {
        }

        void showError();
    }
}
