/*
 * Declares the login screen's MVP pair: the presenter's login(openId, type) answers through the
 * view's onLoginResult or onLoginError, with the loading callbacks around the request.
 */
package com.quabeno.live.ui.login.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.register.bean.RegisterBean;

public interface LoginContract extends BaseContract {

    interface View2 extends BaseContract.ContextView {
        void onLoginResult(BaseResponse<RegisterBean> response) ;

        void onLoginError() ;

        void onLoadingStart();

        void onLoadingEnd();

    }

    interface Presenter extends BaseContract.Presenter<View2> {
        void login(String openId, int type);
    }
}
