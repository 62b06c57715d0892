/*
 * Pairs a Presenter that submits one selection (id, name, value, count and a selected flag) with a
 * View2. The view receives select or cancel results as a BaseResponse of RoomListResponse, plus
 * loading, empty and error states.
 */
package com.quabeno.live.ui.audio.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.RoomListResponse;

public interface SelectionContract extends BaseContract {
    public interface Presenter extends BaseContract.Presenter<View2> {
        void submitSelection(int id, String name, int value, int count, boolean selected);
    }

    public interface View2 extends BaseContract.ContextView {
        void hideLoading();

        void showCancelResult(BaseResponse<RoomListResponse> baseResponse);

        void showEmptyView();

        void showErrorView();

        void showLoading();

        void showSelectResult(BaseResponse<RoomListResponse> baseResponse);
    }
}
