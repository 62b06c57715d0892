/*
 * Pairs a record Presenter with the View2 it reports to. The presenter submits paged records and
 * loads the record list. The view receives the outcomes as BaseResponse results, plus refresh,
 * empty and error callbacks.
 */
package com.quabeno.live.ui.audio.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.CreateRoomResponse;
import com.quabeno.live.network.bean.RoomTopicResponse;

import java.util.ArrayList;

public interface RecordContract extends BaseContract {
    public interface Presenter extends BaseContract.Presenter<View2> {
        /**
         * Same parameters as submitRecord, except that the id is a long rather than an int.
         */
        void submitRecordByRoom(int type, int page, int pageSize, String content, long id);

        void submitRecord(int type, int page, int pageSize, String content, int id);

        void loadRecordList();
    }

    public interface View2 extends BaseContract.ContextView {
        void hideRefreshing();

        void showEmptyRecords();

        void showErrorRecords();

        void showRecordResult(BaseResponse<CreateRoomResponse> baseResponse);

        void showRecordTotal(BaseResponse<Long> baseResponse);

        void showRecords(BaseResponse<ArrayList<RoomTopicResponse>> baseResponse);

        void showRefreshing();
    }
}
