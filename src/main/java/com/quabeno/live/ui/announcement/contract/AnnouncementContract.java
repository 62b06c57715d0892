/*
 * Defines the calls between the announcement screen and its presenter: the presenter loads a page
 * of messages, and the view reacts when a load starts, when it ends, when the result is empty, and
 * when a first or later page arrives.
 */
package com.quabeno.live.ui.announcement.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.NotificationMessage;

import java.util.ArrayList;

public interface AnnouncementContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter<View2> {
        /**
         * isFirst decides whether the result goes to onMessagesLoaded or onMoreMessagesLoaded.
         */
        void loadMessages(int userId, int pageNum, int pageSize, boolean isFirst);
    }

    interface View2 extends BaseContract.ContextView {
        void showErrorState();
        void onLoadComplete();
        void showEmptyOrContent();
        void showEmptyOrContentAfterAppend();
        void onMessagesLoaded(BaseResponse<ArrayList<NotificationMessage>> messages);
        void onMoreMessagesLoaded(BaseResponse<ArrayList<NotificationMessage>> messages);
    }
}
