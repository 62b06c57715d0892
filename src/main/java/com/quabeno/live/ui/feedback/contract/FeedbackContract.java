/*
 * Declares the feedback screen's contract: the presenter uploads an image by local path and
 * submits a feedback form, and it reports results, empty replies and errors back through the view,
 * which also hides its loading indicator.
 */
package com.quabeno.live.ui.feedback.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;

public interface FeedbackContract extends BaseContract {
    interface View2 extends BaseContract.ContextView {
         void onFeedbackSuccess(BaseResponse<String> data);


        void hideLoading();

        void showUploadError();

        void showUploadEmpty();

        void showSubmitEmpty();

        void showSubmitError();

        void onUploadSuccess(BaseResponse<String> data);
    }

    interface Presenter extends BaseContract.Presenter<View2> {

        void uploadImage(String s);

        void submitFeedback(String messageStr, String messageType, String mobile, String email, String imageLogo);
    }
}
