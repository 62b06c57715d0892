/*
 * Registration contract: the presenter requests a verification code for an area and submits
 * account details, and the view receives both responses plus separate general and registration
 * loading states.
 */
package com.quabeno.live.ui.register.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.register.bean.RegisterBean;

public interface RegisterContract extends BaseContract {

    interface View2 extends BaseContract.ContextView {
        void onVerifyCodeResult(BaseResponse<String> response);

        void onRegisterResult(BaseResponse<RegisterBean> response);

        void showLoading();

        void hideLoading();

        void showErrorView();

        void showEmptyView();

        void showRegisterLoading();

        void hideRegisterLoading();
    }

    interface Presenter extends BaseContract.Presenter<View2> {
        void requestVerifyCode(String area);

        /**
         * Every account field, including age and sex, travels as a string; only type is an int.
         */
        void registerAccount(String mobile, int type, String pwdMd5, String status, String from, String giftId, String nick, String age, String sex, String header, String code);
    }
}
