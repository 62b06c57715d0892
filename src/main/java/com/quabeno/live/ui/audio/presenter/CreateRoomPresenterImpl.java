/*
 * Fetches the topic list and creates or updates a room, each on an IO thread with the answer on
 * the main thread. Topics keep their own disposable. Create and update share one, so starting
 * either drops a pending answer of the other. Both submits show the refreshing state while they
 * run, and on success or failure they hide it and reach the view. Every callback checks that the
 * view is still attached.
 */
package com.quabeno.live.ui.audio.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.ui.audio.contract.RecordContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Creates or updates the user's voice room and loads the topics to choose from. The screen calls
 * the room's price id, topic, game, name and room type (or room id) through the contract's names.
 */
public class CreateRoomPresenterImpl extends BasePresenter<RecordContract.View2> implements RecordContract.Presenter {
    private Disposable topicDisposable;
    private Disposable submitDisposable;

    @Override
    public void loadRecordList() {
        // A repeated load drops the earlier answer, so only the latest topics reach the view.
        RxUtils.disposeSafely(topicDisposable);
        // This sends 1 in the third argument, where the room list sends 0.
        topicDisposable = ApiClient.getInstance().getTopics(UUID.randomUUID().toString(), System.currentTimeMillis(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (CommonUtils.isNotNull(view)) {
                        view.showRecords(response);
                    }
                }, e -> {
                    if (CommonUtils.isNotNull(view)) {
                        // A failed topic load has its own error callback, apart from a failed
                        // submit.
                        view.showErrorRecords();
                    }
                });
    }

    @Override
    public void submitRecord(int priceId, int topicType, int gameType, String name, int roomType) {
        // A second tap drops the first answer, so the view gets only the second result.
        RxUtils.disposeSafely(submitDisposable);
        submitDisposable = ApiClient.getInstance().createRoom(UUID.randomUUID().toString(), System.currentTimeMillis(),
                priceId, topicType, gameType, name, roomType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showRefreshing())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (CommonUtils.isNotNull(view)) {
                        view.hideRefreshing();
                        // A create answer goes to showRecordResult and an update answer to
                        // showRecordTotal.
                        view.showRecordResult(response);
                    }
                }, this::onSubmitError);
    }

    @Override
    public void submitRecordByRoom(int priceId, int topicType, int gameType, String name, long roomId) {
        RxUtils.disposeSafely(submitDisposable);
        submitDisposable = ApiClient.getInstance().updateRoom(UUID.randomUUID().toString(), System.currentTimeMillis(),
                priceId, topicType, gameType, name, roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showRefreshing())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (CommonUtils.isNotNull(view)) {
                        view.hideRefreshing();
                        view.showRecordTotal(response);
                    }
                }, this::onSubmitError);
    }

    private void showRefreshing() {
        if (CommonUtils.isNotNull(view)) {
            view.showRefreshing();
        }
    }

    private void onSubmitError(Throwable e) {
        if (CommonUtils.isNotNull(view)) {
            view.hideRefreshing();
            // A failed create or update hides the refreshing state and shows the empty records
            // view.
            view.showEmptyRecords();
        }
    }
}
