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
 * Contract for the gift panel: the presenter sends or cancels gifts per room and loads the gift
 * list.
 */
public interface GiftContract extends BaseContract {
    /**
     * Most calls take the room id, so a presenter can serve whichever room is open.
     */
    public interface Presenter extends BaseContract.Presenter<View2> {
        void sendGiftWithCount(long roomId, int count);
        void cancelGift(long roomId);

        void loadGifts();

        void loadGiftsByRoom(long roomId);

        /**
         * Lets the presenter let go of panel state when the panel closes.
         */
        void releaseGiftPanel();

        void sendCustomGift(long roomId, String name, String extra, int count);

        void sendGift(long roomId);
        void sendGiftBatch(long roomId, int giftId, int count);
    }

    /**
     * Each show method receives the raw BaseResponse, so checking success and null data falls to
     * the view.
     */
    public interface View2 extends BaseContract.ContextView {
        void hideProgress();

        void onNetChanged(boolean connected);

        void showBalance(BaseResponse<OnlineUsersResponse> baseResponse);

        void showEmptyGifts();

        void showGiftList(BaseResponse<IMLiveGiftList> baseResponse);

        void showGiftStatus(BaseResponse<SeatActionResponse> baseResponse);

        void showProgress();

        void showRankList(BaseResponse<SeatListResponse> baseResponse);

        void showSendResult(BaseResponse<RoomInfoResponse> baseResponse);

        void showTimestamp(BaseResponse<Long> baseResponse);

        void showToken(BaseResponse<String> baseResponse);

        /**
         * Receives the user ids to display.
         */
        void showUserIds(List<Integer> userIds);
    }
}
