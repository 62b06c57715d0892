package com.quabeno.live.ui.details.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.DetailsResponse;

/**
 * Contract between the profile screen and its presenter; the presenter loads user details and
 * reports results back through View2 callbacks.
 */
public interface ProfileContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter<View2> {
        void loadUser(long userId);

        /**
         * Same as loadUser but for one tab of the profile; the tab values are set by the caller.
         */
        void loadUserByTab(long userId, int tab);

        void reloadUser(long userId);
    }

    interface View2 extends BaseContract.ContextView {
        void showProfile(BaseResponse<DetailsResponse> response);

        void showResult(BaseResponse<String> response);

        void showLoading();

        void hideLoading();

        void showError();
    }
}
