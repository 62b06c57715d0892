/*
 * Pairs the me tab view with a presenter that runs two loads. The presenter's abstract methods
 * start the requests, and the view methods receive the answers or the error.
 */
package com.quabeno.live.ui.me.contract;

import android.content.Context;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.VideoResponse;
import com.quabeno.live.ui.me.bean.UserInfo;

/**
 * The me tab: the presenter loads my user info and my host video record and hands each answer to
 * the view.
 */
public interface MeContract extends BaseContract {

    /**
     * MePresenter calls these only while the view is attached, checking for a null view first.
     */
    interface MeView extends ContextView {
        /** My user info has arrived: the view asks for the notice state next. */
        void onMessageCheck();

        void showServiceError();

        /**
         * Receives the answer whatever its status, so the view has to check the status itself.
         */
        void onUserInfoLoaded(BaseResponse<UserInfo> response);

        /**
         * Called only for a 200 answer that carries data.
         */
        void onVideoRecordLoaded(BaseResponse<VideoResponse> response);

        Context getActivityContext();
    }

    /**
     * Each load in MePresenter disposes the earlier request of the same kind before starting a new
     * one.
     */
    abstract class MePresenter extends com.quabeno.live.base.BasePresenter<MeView> {
        public abstract void loadUserInfo();

        public abstract void loadVideoRecord();
    }
}
