/*
 * submitSelection fetches one page of rooms for a topic and country on an IO thread and delivers
 * it on the main thread. A refresh shows the loader, then either the list or the empty view. Later
 * pages go to showCancelResult. Any failure hides the loader and shows the error view. Only the
 * latest request is kept, and every callback checks that the view is still attached.
 */
package com.quabeno.live.ui.audio.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.RoomListResponse;
import com.quabeno.live.ui.audio.contract.SelectionContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Loads the voice-room feed page by page for one topic and country: a refresh replaces the list,
 * a later page is appended.
 */
public class AudioHomePresenter extends BasePresenter<SelectionContract.View2> implements SelectionContract.Presenter {
    private Disposable feedDisposable;

    @Override
    public void submitSelection(int topicType, String countryCode, int page, int pageSize, boolean refresh) {
        // An earlier request is dropped, so a late page cannot overwrite a newer one.
        RxUtils.disposeSafely(feedDisposable);
        feedDisposable = ApiClient.getInstance().getAudioFragmentList(topicType, countryCode, page, pageSize,
                UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> onSubscribe(refresh))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onResult(response, refresh), this::onError);
    }

    private void onSubscribe(boolean refresh) {
        if (refresh && CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    private void onResult(BaseResponse<RoomListResponse> response, boolean refresh) {
        if (!CommonUtils.isNotNull(view)) {
            return;
        }
        // A null answer, missing data, a missing list or an empty list all count as empty.
        boolean empty = response == null || response.getData() == null || response.getData().getRoomList() == null
                || response.getData().getRoomList().isEmpty();
        // hideLoading shows the list or its empty state by the rows the list holds: a new page is
        // put in first.
        if (refresh) {
            if (empty) {
                view.hideLoading();
                view.showEmptyView();
            } else {
                view.showSelectResult(response);
                view.hideLoading();
            }
        } else {
            // A later page goes to the view whether or not it is empty.
            view.showCancelResult(response);
            view.hideLoading();
        }
    }

    private void onError(Throwable e) {
        // A failed refresh and a failed later page both show the error view.
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showErrorView();
        }
    }
}
