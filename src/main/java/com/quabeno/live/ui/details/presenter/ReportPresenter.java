/*
 * Submits a report for a user with a content text and a showType, first cancelling any earlier
 * submission still in flight. When a view is attached and the device is offline, it calls
 * showLoading then hideLoading and sends nothing. Otherwise the request runs on the io scheduler,
 * and on the main thread a non-null response goes to showResult and a null one to showError,
 * followed by hideLoading.
 */
package com.quabeno.live.ui.details.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.details.contract.ReportContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class ReportPresenter extends BasePresenter<ReportContract.View2>
        implements ReportContract.Presenter{

    private Disposable disposable;
    @Override
    public void submitReport(long userId, int showType,String content) {
        if(CommonUtils.isNotNull(disposable)){
            RxUtils.disposeSafely(disposable);
        }
        if(CommonUtils.isNotNull(view)&&!NetworkUtils.isNetworkAvailable(getContext())){
            view.showLoading();
            view.hideLoading();
            return;
        }

        // addReport takes content before showType, the reverse of this method's parameter order.
        disposable = ApiClient.getInstance().addReport(
                userId,
                content,
                showType,
                UUID.randomUUID().toString(),
                System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->onReportAdded(response) ,
                        error -> onReportFailed(error));
    }

    private void onReportAdded(BaseResponse response) throws Exception{

        if(CommonUtils.isNotNull(view)){
            if(CommonUtils.isNotNull(response)){
                view.showResult(response);
            }else{
                view.showError();
            }
            view.hideLoading();
        }
        // Released after delivery even when no view is attached.
        RxUtils.disposeSafely(disposable);
    }

    /**
     * A failure only toggles loading on the view; no error is shown.
     */
    private void onReportFailed(Throwable error) throws Exception{

        if(CommonUtils.isNotNull(view)){
            view.showLoading();
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);

    }
}
