/*
 * Pairs the live feed presenter and view: the presenter loads a page by offset and country, and
 * the view gets a replacement list through showFeed on refresh or extra items through appendFeed,
 * plus loading, error and empty callbacks.
 */
package com.quabeno.live.ui.livefeed.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.response.AnchorProfile;

import java.util.ArrayList;

public interface LiveFeedContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter<View2> {

        void loadFeed(int offset, String country, boolean isRefresh);
    }

    interface View2 extends BaseContract.ContextView {

        void showFeed(BaseResponse<ArrayList<AnchorProfile>> response);

        void appendFeed(BaseResponse<ArrayList<AnchorProfile>> response);

        void showLoading();

        void hideLoading();

        void showError();

        void showEmpty();
    }
}
