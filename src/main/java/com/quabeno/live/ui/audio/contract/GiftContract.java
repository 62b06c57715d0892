/*
 * Pairs a Presenter with the View2 it is typed to through BaseContract.Presenter. A presenter
 * implementation takes room, seat, user and gift requests, most of them keyed by a long room id,
 * and reports back through View2. Results reach the view wrapped in BaseResponse, alongside
 * loading, empty-state and connectivity callbacks.
 */
package com.quabeno.live.ui.audio.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.OnlineUsersResponse;
import com.quabeno.live.network.bean.RoomInfoResponse;
import com.quabeno.live.network.bean.SeatActionResponse;
import com.quabeno.live.network.bean.SeatListResponse;
import com.cloud.im.http.model.IMLiveGiftList;

import java.util.List;

/**
 * Contract for the voice room: room info, seats, online users, seat actions, room time and the
 * gift panel.
 */
public interface GiftContract extends BaseContract {
    public interface Presenter extends BaseContract.Presenter<View2> {
        void buyRoomTime(long roomId, int priceId);
        void loadRoomInfo(long roomId);

        void loadGiftList();

        void loadOnlineUsers(long roomId);

        /**
         * Loads the gift counts the panel offers.
         */
        void loadGiftNums();

        /**
         * Receivers are passed as one String rather than a list, and count is sent with them as an
         * int.
         */
        void sendGift(long roomId, String giftId, String receivers, int count);

        void loadSeats(long roomId);
        void seatAction(long roomId, int seatIndex, int action);
    }

    public interface View2 extends BaseContract.ContextView {
        void hideLoading();

        /**
         * Called with the new connectivity state instead of a response.
         */
        void onNetChanged(boolean connected);

        void showBalance(BaseResponse<OnlineUsersResponse> baseResponse);

        void showEmptyView();

        void showGiftList(BaseResponse<IMLiveGiftList> baseResponse);

        void showGiftStatus(BaseResponse<SeatActionResponse> baseResponse);

        void showLoading();

        void showRankList(BaseResponse<SeatListResponse> baseResponse);

        void showRoomInfo(BaseResponse<RoomInfoResponse> baseResponse);

        void showTimestamp(BaseResponse<Long> baseResponse);

        void showToken(BaseResponse<String> baseResponse);

        /**
         * The only result callback that takes a bare list instead of a BaseResponse wrapper.
         */
        void showUserIds(List<Integer> userIds);
    }
}
